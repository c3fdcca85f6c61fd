/*
 * Loads a category menu and two layout resources for a categories screen, and reports each result
 * to the view by posting a CategoriesFragmentViewStates event. getInvalidCategories comes first:
 * it fetches menu ids to hide, then refreshes categories remotely or reads them from the local
 * store. Both paths end in dispatchViewUpdates, which uses the bundled Categories.json when
 * nothing was loaded, picks the top-level parent and posts GetCategoriesSuccess. initialize loads
 * the palette and the stored default template, and getCategoryBlock then matches returned
 * categories to that template's elements. The public lists are shared state, and the view reads
 * them after the matching event.
 */
package com.pelbetro.store.ui.fragments.categories

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CategoriesDto
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.remote.Mapper
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.extensions.readAssetFile
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CategoriesFragmentViewModel(app: Application) : BaseViewModel<CategoriesFragmentViewStates>(app) {
    //Receive this properties via Dependency Injection
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var moshi: Moshi
    val listPalette: MutableList<PaletteValueDto> = mutableListOf()
    val listTemplate: MutableList<TemplateBlockValue> = mutableListOf()
    val categories: MutableList<CategoryEntity> = mutableListOf()
    /**
     * Menu ids to hide. It is replaced by the remote response, and null there skips filtering in
     * getCategoriesFields and getCategoriesFromAllList.
     */
    private var invalidCategories: List<String>? = mutableListOf()
    /**
     * Empty means the top-level parent has not been picked yet; dispatchViewUpdates fills it
     * through getItemFather.
     */
    var menuIdItemFather:String=""
    /**
     * Level of the picked parent; getCategoriesFromAllList lists the level just below it.
     */
    var menuLevelItemFather:Int=0

    /**
     * Filled by getCategoryBlock in the order of listTemplate, one category per template element.
     */
    val mainCategories:MutableList<Category> = mutableListOf()


    init {
        //@formatter:off
        (app as PelbetroStoreApplication)
            .component
            ?.inject(this)
        //@formatter:on
    }

    /**
     * PublicFunctions
     */

    fun initialize() {

        // A null id asks the repository for the palette without naming one.
        getPalette(null)

        // The template id comes from the stored "MAP_TEMPLATE_DEFAULT" map under the "category"
        // key, and no template request is made when that entry is absent.
        if (PelbetroStoreApplication.prefs.getMap("MAP_TEMPLATE_DEFAULT")?.get(TEMPLATE_DEFAULT_CATEGORY) != null) {
            templateBlocks(PelbetroStoreApplication.prefs.getMap("MAP_TEMPLATE_DEFAULT")?.get(TEMPLATE_DEFAULT_CATEGORY)!!)
        }

    }

    fun getCategorie(key:String): CategoryEntity {
        // Kotlin's first throws NoSuchElementException when no loaded category has this key.
        return categories.first { key == it.key }
    }
    /**
     * The name shown for the category with this menu id, or "" when none has it.
     */
    fun getNameCategorie(menuId: String): String {
        return categories.firstOrNull { menuId == it.menuId }?.name ?: ""
    }

    fun checkIsPartner(): Boolean {

        // A stored partner model id of 0 means not a partner.
        return (PelbetroStoreApplication.prefs.modelIdPartner != 0)
    }

    fun getCategoriesFields(baseMenuId: String): List<CategoryEntity> {

            // The parent is looked up by menuId and the children by baseMenuId, so when children
            // exist the parent must also be in categories for item[0] to be read.
            val item = categories.filter { baseMenuId == it.menuId }
            val listFields = categories.filter { baseMenuId == it.baseMenuId }.toMutableList()
            if (listFields.isNotEmpty()) {

                if (invalidCategories != null) {
                    listFields.removeAll(removeCategoriesInvalid(listFields))
                }

                // The footer is added only when the parent has a non-empty value and there are at
                // least two children. For example, 3 children and a parent value of "x" give
                // header plus footer, while 1 child gives only the header.
                val list: MutableList<CategoryEntity> = if (item[0].value != "" && listFields.size > 1)
                    mutableListOf(constructObjectCountHeader(baseMenuId, listFields), constructObjectFooter(baseMenuId, item))
                else
                    mutableListOf(constructObjectCountHeader(baseMenuId, listFields))

                list.addAll(listFields.sortedBy { it.baseMenuOrder })

                // The result is the children with hidden ids removed, sorted by baseMenuOrder.
                return listFields.sortedBy { it.baseMenuOrder }

            } else return listFields

    }

    fun getCategoriesFromAllList(): MutableList<CategoryEntity> {

        val listZero: MutableList<CategoryEntity> = mutableListOf()

        // Every category one level below the parent is taken, whatever its baseMenuId; a parent at
        // level 1 yields all level-2 entries.
        var listZeroDefault: List<CategoryEntity> = categories.filter { it.menuLevel == menuLevelItemFather + 1 }

        listZeroDefault = listZeroDefault.sortedBy { it.baseMenuOrder }
        var listZeroDefaultTemp = listZeroDefault.toMutableList()
        if (invalidCategories != null) {
            listZeroDefaultTemp.removeAll(removeCategoriesInvalid(listZeroDefaultTemp))
        }

        listZero.addAll(listZeroDefaultTemp)
        return listZero
    }

    private fun dispatchViewUpdates() {

        if (categories != null) {

            // Retries the palette when an earlier request left the list empty.
            if (listPalette.size == 0) getPalette(null)

            if (menuIdItemFather.isEmpty()) getItemFather()

            // With nothing loaded, the bundled defaults fill the list and the method runs again to
            // post success. The need-update flag stays true so the next getInvalidCategories
            // refreshes from the server.
            if (categories.isEmpty()) {
                getCategoriesDefault()
                dispatchViewUpdates()
                PelbetroStoreApplication.prefs.setCategoriesNeedUpdate(true)
            } else {
                postEvent(CategoriesFragmentViewStates.GetCategoriesSuccess)
                PelbetroStoreApplication.prefs.setCategoriesNeedUpdate(false)
            }

        } else {
            updateCategories()
            PelbetroStoreApplication.prefs.setCategoriesNeedUpdate(true)
        }
    }
    @SuppressLint("CheckResult", "TimberArgCount")
    fun getInvalidCategories() {

        // Success and error take the same route. The CATEGORIES_NEED_UPDATE preference, which
        // defaults to true, chooses between a remote refresh and a local read.
        this.repository
            .getInvalidCategories(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language)
            .onErrorReturn { null }
            .subscribe({ invalidCategoriesDtoS ->
                invalidCategories = invalidCategoriesDtoS.values

                if (PelbetroStoreApplication.prefs.getBoolean("CATEGORIES_NEED_UPDATE", true)) {
                    updateCategories()
                } else {
                    getCategoriesBD()
                }

            }) { throwable ->
                Timber.e("getInvalidCategories ${throwable.message} ", null)

                if (PelbetroStoreApplication.prefs.getBoolean("CATEGORIES_NEED_UPDATE", true)) {
                    updateCategories()
                } else {
                    getCategoriesBD()
                }
            }
    }


    @SuppressLint("CheckResult", "TimberArgCount")
    private fun updateCategories() {

        // Whether the refresh succeeds or fails, categories are then read from the local store.
        // Failure also keeps the need-update flag set, so a later call tries the server again.
        this.repository
            .updateCategories(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language)
            .subscribe({
                getCategoriesBD()
            }) { throwable ->
                Timber.e("updateCategories ${throwable.message} ", null)
                getCategoriesBD()
                PelbetroStoreApplication.prefs.setCategoriesNeedUpdate(true)
            }
    }
    @SuppressLint("CheckResult", "TimberArgCount")
    private fun getCategoriesBD() {

        // Reads on the io scheduler and delivers on the main thread. Null rows are dropped, and
        // the rows are appended to categories without clearing it; on error the bundled defaults
        // are used instead.
        this.repository
            .getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                categories.addAll(it.filterNotNull())
                dispatchViewUpdates()
            }) { throwable ->
                Timber.e("getCategoriesBD ${throwable.message} ", null)
                getCategoriesDefault()
                dispatchViewUpdates()
            }
    }


    /**
     * Starts at 99, so an empty list returns 99; levels [2, 1, 3] return 1.
     */
    private fun getMinimumMenuLevel(list:List<CategoryEntity>):Int{
        var menuLevel=99
        list.forEach {
            if(it.menuLevel<menuLevel) menuLevel=it.menuLevel
        }
        return menuLevel
    }
    private fun getItemFather(){

        if (categories != null) {

            val listOneTemp = categories.toMutableList()

            val min = getMinimumMenuLevel(listOneTemp)
            // The first category at the lowest level becomes the parent whose id and level later
            // filters use.
            categories.filter { min == it.menuLevel }[0].apply {
                menuIdItemFather = menuId
                menuLevelItemFather = menuLevel
            }
        }
    }

    /**
     * privateFunctions
     */

    @SuppressLint("ResourceType")
    private fun constructObjectCountHeader(baseMenuId: String, list: List<CategoryEntity>): CategoryEntity {

        // A display-only entry with key "HEADERCOUNT" and action "NO_OPEN", whose name is the
        // child count plus a title string; 4 children give "4 " followed by that title.
        return CategoryEntity(
            "HEADERCOUNT",
            baseMenuId, "", list.size.toString() + " " + context.getString(R.string.categories_count_title),
            "HEADERCOUNT", "HEADERCOUNT",
            "", "NO_OPEN", "",
            0, 0,
            false, "", context.getString(R.color.prota_white),""
        )
    }

    @SuppressLint("ResourceType")
    private fun constructObjectFooter(baseMenuId: String, item: List<CategoryEntity>?): CategoryEntity {

        // The footer name joins the view-all string with the parent's name, and the footer takes
        // the parent's value and action.
        return CategoryEntity(
            "FOOTER",
            baseMenuId, "", context.getString(R.string.categories_view_all) + " " + item?.get(0)?.name,
            "FOOTER", "FOOTER", item!![0].value, item[0].action,
            "", 0,
            0, false, "", context.getString(R.color.exceed_red),""
        )
    }

    @SuppressLint("ResourceType")
    private fun constructObjectMainHeader(): CategoryEntity {

        // A fixed entry using the title and description strings, marked "NO_OPEN" like the count
        // header.
        return CategoryEntity(
            "MAINHEADER",
            "MAINHEADER", "", context.getString(R.string.categories_title),
            "MAINHEADER", "MAINHEADER",
            context.getString(R.string.categories_description), "NO_OPEN", "",
            0, 0,
            false, "", context.getString(R.color.prota_white),""
        )
    }


    /**
     * RemoteCalls
     */

    @SuppressLint("CheckResult")
    fun getCategoryBlock(
        template: String,
        checksum: String,
        customerId: String?,
        blockId: Int,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        isReload: Boolean,queryParamsDto: HashMap<String, String>?
    ) {

        Timber.i("#### getCategoryBlock block $template $checksum $blockId $customerId, $blockId$priceId $gender $entityGroup query $queryParamsDto")

        // The repository call receives the template, checksum, customer, price, visitor, gender,
        // entity group and query values; blockId and isReload go only into the log.
        this.repository
            .getCategoryBlock(template, checksum, customerId, priceId, visitorHash, gender, entityGroup,queryParamsDto)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ blockCategoryDto ->

                val listMap = blockCategoryDto.values.categories

                // An empty or null category list counts as a failure and posts
                // GetBlockCategoriesInsuccess.
                if (listMap != null && listMap.isNotEmpty()) {

                    mainCategories.clear()
                    // mainCategories is rebuilt in template order: for each element, the first
                    // category whose templateElementId equals that element's id. Template ids [5,
                    // 2] give the category for 5, then the one for 2, and an empty listTemplate
                    // leaves mainCategories empty.
                    listTemplate.map {
                        Timber.i("#### map  inside${it.id}  ")

                        listMap.first { category -> category.templateElementId == it.id }.run {
                            Timber.i("#### map  ${this.templateElementId} ${it.id}  ")

                            mainCategories.add(this)
                        }
                    }


                    postEvent(CategoriesFragmentViewStates.GetBlockCategoriesSuccess)

                    Timber.i("BlocksManagerViewModel  getCategoryBlock $blockCategoryDto")
                } else {

                    Timber.e("BlocksManagerViewModel  getCategoryBlock $blockCategoryDto")

                    postEvent(CategoriesFragmentViewStates.GetBlockCategoriesInsuccess)
                }
            }) { throwable ->
                Timber.e("BlocksManagerViewModel  getCategoryBlock ${throwable.message}")

                postEvent(CategoriesFragmentViewStates.GetBlockCategoriesInsuccess)
            }

    }




    @SuppressLint("CheckResult")
    fun getPalette(paletteId: String?) {

        this.repository
            .getPalette(paletteId, null)
            .observeOn(AndroidSchedulers.mainThread())

            .doOnError { }
            .subscribe({ paletteDto ->

                Timber.i("BlockAdapterViewStates.getPalette Success $paletteDto")

                // Palette values are appended, not replaced, so each successful call adds to the
                // list.
                listPalette.addAll(paletteDto.values)

                postEvent(CategoriesFragmentViewStates.GetPalletteSuccess)

            }) {  throwable -> Timber.e("BlockAdapterViewStates.getPalette  $throwable") }

    }

    @SuppressLint("CheckResult")
    fun templateBlocks(templateId: String) {

        this.repository
            .getTemplateBlocks(templateId, null)
            .observeOn(AndroidSchedulers.mainThread())

            .doOnError{}
            .subscribe({ templateBlockDto ->

                Timber.i("BlockAdapterViewStates.GetTemplateSuccess $listTemplate $templateBlockDto")

                // The old template is dropped before the new blocks are stored, sorted by their
                // order field.
                listTemplate.clear()

                listTemplate.addAll(templateBlockDto.values.toMutableList().sortedBy {
                    it.order
                })

                // The event carries the requested template id and the checksum of the first
                // returned block, so the response needs at least one block.
                postEvent(CategoriesFragmentViewStates.GetTemplateSuccess(templateId, templateBlockDto.values[0].templateChecksum))

                Timber.i(
                    "BlockAdapterViewStates.GetTemplateSuccess category ${listTemplate.map { it.order }} $templateBlockDto"
                )
            }) { throwable ->

                postEvent(CategoriesFragmentViewStates.GetTemplateInsuccess)

                Timber.e("BlockAdapterViewStates.GetTemplateInuccess $listTemplate $throwable")
            }

    }

    /**
     * DEFAULTS
     */
    private fun getCategoriesDefault(): MutableList<CategoryEntity> {

        // The bundled asset is parsed with Moshi into CategoriesDto, mapped to entities and
        // appended to categories. A null parse leaves the list unchanged, and the shared list
        // itself is returned.
        val jsonFile = PelbetroStoreApplication.instance.readAssetFile("Categories.json")

        val list = moshi.adapter(CategoriesDto::class.java).fromJson(jsonFile)

        if (list != null) {
            categories.addAll(Mapper.fromCategoryList(list.values).toList())
        }

        return categories
    }

    /**
     * Returns the entries whose menuId is in invalidCategories, and callers remove them from their
     * own list. Callers check that invalidCategories is non-null first. Hidden ids ["10"] with
     * menus 10 and 11 return only menu 10.
     */
    private fun removeCategoriesInvalid(listCategories: List<CategoryEntity>): List<CategoryEntity> {

        val listRemove: MutableList<CategoryEntity> = mutableListOf()

        listCategories.forEach { menuDto ->
            invalidCategories!!.forEach {

                if (menuDto.menuId == it)
                    listRemove.add(menuDto)
            }
        }


        return listRemove
    }








    companion object {
        /**
         * Key into the stored "MAP_TEMPLATE_DEFAULT" map that holds this screen's template id.
         */
        const val TEMPLATE_DEFAULT_CATEGORY = "category"
    }
}
