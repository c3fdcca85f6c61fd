/*
 * Applies view states to a MagicCartBlockAdapter. A promotion success for the adapter's benefit
 * replaces its element lists and rebuilds blockContents by walking mListTemplate in order. Each
 * entry is resolved to one element, wrapped in a BlockContent and keyed by template id. If any
 * entry fails, the rebuild is dropped and onBlockError is raised. A failure state for the benefit
 * raises the same error and sends a log, and every other state is ignored.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.comm.retrofit.dto.homepage.product.FreeShippingValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ImageValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SeeMoreValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.TextValueDto
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockContent
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapterViewStates.GetProductPromotionInsuccess
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapterViewStates.GetProductPromotionSuccess
import com.pelbetro.store.utils.event.PelbetroLogDataObj
import timber.log.Timber

internal class ViewStatesConsumer(val adapter: MagicCartBlockAdapter) : (MagicCartBlockAdapterViewStates) -> Unit {
	/**
	 * The adapter is the receiver, so benefit, the lists, blockContents, mListTemplate and
	 * btnClickListener below all belong to it.
	 */
	override fun invoke(viewStates: MagicCartBlockAdapterViewStates) {
		adapter.apply {
			when (viewStates) {
				is GetProductPromotionSuccess -> if (benefit.id == viewStates.successIndex) {
					// benefitContent must be non-null here; otherwise the !! throws before any
					// list is replaced.
					val bId = benefit.benefitContent!!.benefitId
					Timber.i(
						"render benefitAdapter $bId ${benefit.id} vs ${viewStates.successIndex} ${viewStates.products} "
					)
					// Each null list in the state becomes an empty list, so the fallback search
					// below can iterate over every category.
					listImage = viewStates.listImage ?: emptyList()
					listProducts = viewStates.products ?: emptyList()
					listFreeShipping = viewStates.freeShipping ?: emptyList()
					listSocial = viewStates.social ?: emptyList()
					listPostalCode = viewStates.postalCode ?: emptyList()
					listSeeMore = viewStates.seeMore ?: emptyList()
					listText = viewStates.text ?: emptyList()
					listPromo = viewStates.promo ?: emptyList()
					listCombo = viewStates.combo ?: emptyList()
					productSort = viewStates.productSort
					Timber.i("render BlockAdapter $listProducts ")
					// blockContents is emptied first. If the build fails, it stays empty and no
					// notify is sent.
					blockContents.apply {
						clear()
						val lResponse: MutableMap<String, BlockContent>? = run build@{
							val elements = LinkedHashMap<String, BlockContent>()
							for (elementTemplate in mListTemplate) {
								var el = findElement(elementTemplate.id, elementTemplate.type)
								var type = elementTemplate.type
								// When the declared type finds nothing, the type is taken from
								// whichever list holds an element with this template id.
								if (el == null) {
									val idT = elementTemplate.id
									// Resolve the block type from the element whose template id matches
									val target: String? = run search@{
										// The lists are scanned in this fixed order and the first
										// match returns. If a product and a text element both have
										// templateElementId 7, the entry resolves to PRODUCT.
										listOf(
											listProducts,
											listImage,
											listSocial,
											listText,
											listPostalCode,
											listFreeShipping,
											listPromo,
											listCombo,
											listSeeMore,
										).forEach { list ->
											list.forEach {
												when (it) {
													is ProductValueDto -> if (it.templateElementId == idT) return@search "PRODUCT"
													is PostalCodeValueDto -> if (it.templateElementId == idT) return@search "POSTAL_CODE"
													is FreeShippingValueDto -> if (it.templateElementId == idT) return@search "FREE_SHIPPING"
													is SocialValueDto -> if (it.templateElementId == idT) return@search "SOCIAL"
													is SeeMoreValueDto -> if (it.templateElementId == idT) return@search "SEE_MORE"
													is TextValueDto -> if (it.templateElementId == idT) return@search "TEXT"
													is ImageValueDto -> if (it.templateElementId == idT) return@search "IMAGE"
													is PromoValueDto -> if (it.templateElementId == idT) return@search "PROMO"
													is Combo -> if (it.templateElementId == idT) return@search "COMBO"
												}
											}
										}
										null
									}
									// With no match, the template's own type is kept, so the
									// second lookup just repeats the first.
									type = target ?: elementTemplate.type
									if (type != null)
										el = findElement(elementTemplate.id, type)
								}

								// The type string chooses which BlockContent field receives the
								// element. The casts allow null, so a missing element gets through
								// here and is caught below. An unknown type gives null.
								val r = when (type) {
									"PRODUCT" -> BlockContent(product = el as ProductValueDto?)
									"COMBO" -> BlockContent(combo = el as Combo?)
									"PROMO" -> BlockContent(promo = el as PromoValueDto?)
									"POSTAL_CODE" -> BlockContent(postalCode = el as PostalCodeValueDto?)
									"FREE_SHIPPING" -> BlockContent(freeShipping = el as FreeShippingValueDto?)
									"SOCIAL" -> BlockContent(social = el as SocialValueDto?)
									"SEE_MORE" -> BlockContent(seeMore = el as SeeMoreValueDto?)
									"TEXT" -> BlockContent(text = el as TextValueDto?)
									"IMAGE" -> BlockContent(image = el as ImageValueDto?)
									else -> null
								}
								Timber.i("  ALERT  TYPE buildelement $r")
								// One bad entry aborts the whole build. For example, if the third
								// of five templates fails, no block is shown.
								if (r == null || el == null)
									return@build null

								// A repeated template id keeps the later element at the first
								// key's place in the LinkedHashMap.
								elements.put(elementTemplate.id, r)
							}
							elements
						}
						if (lResponse == null) {
							btnClickListener.onBlockError(benefit.id)
						} else {
							putAll(lResponse)
							notifyDataSetChanged()
						}

					}
				}
				
				is GetProductPromotionInsuccess -> if (benefit.id == viewStates.successIndex) {
					btnClickListener.onBlockError(benefit.id)
					activity.sendLog(
						PelbetroLogDataObj(
							"NetworkErrorWebservices", "MagicCart", "", "GetProductPromotionInsuccess: " +
									viewStates.successIndex + " " + viewStates.error + "  "
						), "NetworkErrorWebservices", "", true)
				}
				
				else -> Unit
			}
		}
	}
}
