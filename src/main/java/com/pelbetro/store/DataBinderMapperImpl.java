/*
 * Turns an Android layout resource id plus the tag on an inflated root view into the matching
 * data-binding object for the layouts listed here. A static table gives each R.layout id a dense
 * local number from 1 to 94. getDataBinder looks up that number, requires the view to carry a tag,
 * and builds the BindingImpl only when the tag equals the one string that layout accepts. Numbers
 * 1 to 50 are built by the static createBinding and 51 to 94 by an inline switch. Two nested
 * tables answer the reverse questions: a binding-variable id to its name, and a tag string to its
 * R.layout id.
 */
package com.pelbetro.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelbetro.store.databinding.ActivityErrorBindingImpl;
import com.pelbetro.store.databinding.ActivityForceUpdateBindingImpl;
import com.pelbetro.store.databinding.ActivityMainBindingImpl;
import com.pelbetro.store.databinding.ActivityNoInternetBindingImpl;
import com.pelbetro.store.databinding.ActivitySplashBindingImpl;
import com.pelbetro.store.databinding.ActivityUpsBindingImpl;
import com.pelbetro.store.databinding.ActivityVendingMachineBindingImpl;
import com.pelbetro.store.databinding.ActivityWalkthroughBindingImpl;
import com.pelbetro.store.databinding.DialogCustomizeDiamondBinding;
import com.pelbetro.store.databinding.DialogWebviewFullscreenCategoryFragBindingImpl;
import com.pelbetro.store.databinding.DialogWebviewFullscreenCheckoutFragBindingImpl;
import com.pelbetro.store.databinding.DialogWebviewFullscreenFavoritesFragBindingImpl;
import com.pelbetro.store.databinding.DialogWebviewFullscreenFragBindingImpl;
import com.pelbetro.store.databinding.DialogWebviewFullscreenSearchFragBindingImpl;
import com.pelbetro.store.databinding.DialogWebviewFullscreenWithoutRefreshFragBindingImpl;
import com.pelbetro.store.databinding.FragmentDevAmbientEndpointsBindingImpl;
import com.pelbetro.store.databinding.FragmentDevCustomNavigationBindingImpl;
import com.pelbetro.store.databinding.FragmentDevDeeplinkResponseBindingImpl;
import com.pelbetro.store.databinding.FragmentDevOptionsBindingImpl;
import com.pelbetro.store.databinding.FragmentMenuOrdersDetailsBindingImpl;
import com.pelbetro.store.databinding.FragmentWalkthroughVendingMachineBindingImpl;
import com.pelbetro.store.databinding.ItemBlockBannerFullBindingImpl;
import com.pelbetro.store.databinding.ItemBlockCategoryBindingImpl;
import com.pelbetro.store.databinding.ItemBlockComboBindingImpl;
import com.pelbetro.store.databinding.ItemBlockComboVerticalBindingImpl;
import com.pelbetro.store.databinding.ItemBlockFreeShippingBindingImpl;
import com.pelbetro.store.databinding.ItemBlockImageBindingImpl;
import com.pelbetro.store.databinding.ItemBlockMenuBindingImpl;
import com.pelbetro.store.databinding.ItemBlockMenuCustomerServiceBindingImpl;
import com.pelbetro.store.databinding.ItemBlockMenuHorizontalBindingImpl;
import com.pelbetro.store.databinding.ItemBlockPostBindingImpl;
import com.pelbetro.store.databinding.ItemBlockPostVideoBindingImpl;
import com.pelbetro.store.databinding.ItemBlockPostalCodeBindingImpl;
import com.pelbetro.store.databinding.ItemBlockProd80BindingImpl;
import com.pelbetro.store.databinding.ItemBlockProd80VerticalBindingImpl;
import com.pelbetro.store.databinding.ItemBlockProd80VideoBindingImpl;
import com.pelbetro.store.databinding.ItemBlockProdFullBindingImpl;
import com.pelbetro.store.databinding.ItemBlockProfileBindingImpl;
import com.pelbetro.store.databinding.ItemBlockProfileVideoBindingImpl;
import com.pelbetro.store.databinding.ItemBlockPromoBindingImpl;
import com.pelbetro.store.databinding.ItemBlockPromoMagicBindingImpl;
import com.pelbetro.store.databinding.ItemBlockSeeMoreBindingImpl;
import com.pelbetro.store.databinding.ItemBlockSocialBindingImpl;
import com.pelbetro.store.databinding.ItemBlockSocialVideoBindingImpl;
import com.pelbetro.store.databinding.ItemBlockTextBindingImpl;
import com.pelbetro.store.databinding.ItemButtonFavouritesBindingImpl;
import com.pelbetro.store.databinding.ItemCampaignDetailBindingImpl;
import com.pelbetro.store.databinding.ItemCategoryBodyBindingImpl;
import com.pelbetro.store.databinding.ItemCategoryBodyMainBindingImpl;
import com.pelbetro.store.databinding.ItemCategoryBodyMainColorBindingImpl;
import com.pelbetro.store.databinding.ItemCategoryHeaderBindingImpl;
import com.pelbetro.store.databinding.ItemCategoryHeaderCountBindingImpl;
import com.pelbetro.store.databinding.ItemChannelNotificationsPreferencesBindingImpl;
import com.pelbetro.store.databinding.ItemChildCommentsPostSocialBindingImpl;
import com.pelbetro.store.databinding.ItemCommentsPostSocialBindingImpl;
import com.pelbetro.store.databinding.ItemDateInfoVendingBindingImpl;
import com.pelbetro.store.databinding.ItemDetailsInfoVendingBindingImpl;
import com.pelbetro.store.databinding.ItemFavouritesBlockTextBindingImpl;
import com.pelbetro.store.databinding.ItemFavouritesEmptyBindingImpl;
import com.pelbetro.store.databinding.ItemHistoryNotificationsBindingImpl;
import com.pelbetro.store.databinding.ItemInfoVendingBindingImpl;
import com.pelbetro.store.databinding.ItemLastSearchBindingImpl;
import com.pelbetro.store.databinding.ItemListProductFilterChildBindingImpl;
import com.pelbetro.store.databinding.ItemListProductFilterGroupBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodyBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodyEmptyBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodyLogoutBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodySeparatorBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodyTitleBindingImpl;
import com.pelbetro.store.databinding.ItemMenuBodyTwoItemsBindingImpl;
import com.pelbetro.store.databinding.ItemMenuChangeLanguageBindingImpl;
import com.pelbetro.store.databinding.ItemMenuDevBindingImpl;
import com.pelbetro.store.databinding.ItemMenuFooterBindingImpl;
import com.pelbetro.store.databinding.ItemMenuOrdersBindingImpl;
import com.pelbetro.store.databinding.ItemMenuPostalCodeBindingImpl;
import com.pelbetro.store.databinding.ItemMenuSupportBindingImpl;
import com.pelbetro.store.databinding.ItemMessagePreferencesBindingImpl;
import com.pelbetro.store.databinding.ItemNewInBindingImpl;
import com.pelbetro.store.databinding.ItemOrderDetailsAdditionalInfoBindingImpl;
import com.pelbetro.store.databinding.ItemOrderDetailsBindingImpl;
import com.pelbetro.store.databinding.ItemPendingCommentsPostSocialBindingImpl;
import com.pelbetro.store.databinding.ItemPreRequisitesBindingImpl;
import com.pelbetro.store.databinding.ItemPreRequisitesCheckedBindingImpl;
import com.pelbetro.store.databinding.ItemProductFavouriteHistoryBindingImpl;
import com.pelbetro.store.databinding.ItemProductListBindingImpl;
import com.pelbetro.store.databinding.ItemProductPostSocialBindingImpl;
import com.pelbetro.store.databinding.ItemRecomendedSearchBindingImpl;
import com.pelbetro.store.databinding.ItemSearchListBindingImpl;
import com.pelbetro.store.databinding.ItemShippingAddressBindingImpl;
import com.pelbetro.store.databinding.ItemSocialPostBindingImpl;
import com.pelbetro.store.databinding.ItemSocialPostVerticalBindingImpl;
import com.pelbetro.store.databinding.ItemSocialPostVideoBindingImpl;
import com.pelbetro.store.databinding.ItemSocialPostVideoVerticalBindingImpl;
import com.pelbetro.store.databinding.ItemSocialProfileProductsBindingImpl;
import com.pelbetro.store.databinding.ItemSortListBindingImpl;
import com.pelbetro.store.databinding.LayoutNoInternetBinding;
import com.pelbetro.store.widget.CustomWebView;
import com.pelbetro.store.widget.ResizableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the androidx DataBinderMapper hooks for this package's layouts. All state is static
 * and is written by this class only in its static initializers, when the class loads, so every
 * instance reads the same tables. The numbered LAYOUT_ constants, the layoutIds table, the two
 * switches and InnerLayoutIdLookup describe the same 94 layouts, and must be kept in step with
 * each other whenever a layout is added, renamed or renumbered.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because getDataBinder treats 0 as "not one of these
     * layouts": SparseIntArray.get returns 0 for a missing key, so a constant of 0 could not be
     * told apart from an unknown layout. The numbers run without gaps up to 94, which is what lets
     * the divide-by-50 grouping in getDataBinder place each one in exactly one of its two
     * switches.
     */
    private static final int LAYOUT_ACTIVITYERROR = 1;
    private static final int LAYOUT_ACTIVITYFORCEUPDATE = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYNOINTERNET = 4;
    private static final int LAYOUT_ACTIVITYSPLASH = 5;
    private static final int LAYOUT_ACTIVITYUPS = 6;
    private static final int LAYOUT_ACTIVITYVENDINGMACHINE = 7;
    private static final int LAYOUT_ACTIVITYWALKTHROUGH = 8;
    /**
     * The six dialog_webview_fullscreen layouts take numbers 9 to 14, all in the first group, so
     * every one of them is built by createBinding. Each has its own binding class and its own tag
     * string, even though the names differ only in one word.
     */
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENCATEGORYFRAG = 9;
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENCHECKOUTFRAG = 10;
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENFAVORITESFRAG = 11;
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENFRAG = 12;
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENSEARCHFRAG = 13;
    private static final int LAYOUT_DIALOGWEBVIEWFULLSCREENWITHOUTREFRESHFRAG = 14;
    /**
     * The four fragment_dev layouts take numbers 15 to 18. They are ordinary entries in the first
     * group; nothing in this class treats them differently from any other layout.
     */
    private static final int LAYOUT_FRAGMENTDEVAMBIENTENDPOINTS = 15;
    private static final int LAYOUT_FRAGMENTDEVCUSTOMNAVIGATION = 16;
    private static final int LAYOUT_FRAGMENTDEVDEEPLINKRESPONSE = 17;
    private static final int LAYOUT_FRAGMENTDEVOPTIONS = 18;
    private static final int LAYOUT_FRAGMENTMENUORDERSDETAILS = 19;
    private static final int LAYOUT_FRAGMENTWALKTHROUGHVENDINGMACHINE = 20;
    private static final int LAYOUT_ITEMBLOCKBANNERFULL = 21;
    private static final int LAYOUT_ITEMBLOCKCATEGORY = 22;
    private static final int LAYOUT_ITEMBLOCKCOMBO = 23;
    private static final int LAYOUT_ITEMBLOCKCOMBOVERTICAL = 24;
    private static final int LAYOUT_ITEMBLOCKFREESHIPPING = 25;
    private static final int LAYOUT_ITEMBLOCKIMAGE = 26;
    private static final int LAYOUT_ITEMBLOCKMENU = 27;
    private static final int LAYOUT_ITEMBLOCKMENUCUSTOMERSERVICE = 28;
    private static final int LAYOUT_ITEMBLOCKMENUHORIZONTAL = 29;
    /**
     * item_block_post is 30 and item_block_post_video is 31. They are separate layouts with
     * separate tags, so a view inflated from one cannot be bound with the other's class.
     */
    private static final int LAYOUT_ITEMBLOCKPOST = 30;
    private static final int LAYOUT_ITEMBLOCKPOSTVIDEO = 31;
    private static final int LAYOUT_ITEMBLOCKPOSTALCODE = 32;
    /**
     * item_block_prod_80 and its _vertical and _video forms take 33 to 35. The digits are part of
     * the layout name, not a count or size used anywhere in this class.
     */
    private static final int LAYOUT_ITEMBLOCKPROD80 = 33;
    private static final int LAYOUT_ITEMBLOCKPROD80VERTICAL = 34;
    private static final int LAYOUT_ITEMBLOCKPROD80VIDEO = 35;
    private static final int LAYOUT_ITEMBLOCKPRODFULL = 36;
    private static final int LAYOUT_ITEMBLOCKPROFILE = 37;
    private static final int LAYOUT_ITEMBLOCKPROFILEVIDEO = 38;
    private static final int LAYOUT_ITEMBLOCKPROMO = 39;
    private static final int LAYOUT_ITEMBLOCKPROMOMAGIC = 40;
    private static final int LAYOUT_ITEMBLOCKSEEMORE = 41;
    private static final int LAYOUT_ITEMBLOCKSOCIAL = 42;
    private static final int LAYOUT_ITEMBLOCKSOCIALVIDEO = 43;
    private static final int LAYOUT_ITEMBLOCKTEXT = 44;
    private static final int LAYOUT_ITEMBUTTONFAVOURITES = 45;
    private static final int LAYOUT_ITEMCAMPAIGNDETAIL = 46;
    private static final int LAYOUT_ITEMCATEGORYBODY = 47;
    private static final int LAYOUT_ITEMCATEGORYBODYMAIN = 48;
    private static final int LAYOUT_ITEMCATEGORYBODYMAINCOLOR = 49;
    /**
     * LAYOUT_ITEMCATEGORYHEADER is 50, the last number in the first group: (50 - 1) / 50 = 0, so
     * getDataBinder hands it to createBinding, whose final case is this one.
     */
    private static final int LAYOUT_ITEMCATEGORYHEADER = 50;
    /**
     * 51 is the first number of the second group: (51 - 1) / 50 = 1, so this layout and every one
     * after it are built by the inline switch in getDataBinder, not by createBinding. Changing a
     * number across the 50/51 boundary means moving its case to the other switch as well.
     */
    private static final int LAYOUT_ITEMCATEGORYHEADERCOUNT = 51;
    private static final int LAYOUT_ITEMCHANNELNOTIFICATIONSPREFERENCES = 52;
    private static final int LAYOUT_ITEMCHILDCOMMENTSPOSTSOCIAL = 53;
    private static final int LAYOUT_ITEMCOMMENTSPOSTSOCIAL = 54;
    private static final int LAYOUT_ITEMDATEINFOVENDING = 55;
    private static final int LAYOUT_ITEMDETAILSINFOVENDING = 56;
    private static final int LAYOUT_ITEMFAVOURITESBLOCKTEXT = 57;
    private static final int LAYOUT_ITEMFAVOURITESEMPTY = 58;
    private static final int LAYOUT_ITEMHISTORYNOTIFICATIONS = 59;
    private static final int LAYOUT_ITEMINFOVENDING = 60;
    private static final int LAYOUT_ITEMLASTSEARCH = 61;
    private static final int LAYOUT_ITEMLISTPRODUCTFILTERCHILD = 62;
    private static final int LAYOUT_ITEMLISTPRODUCTFILTERGROUP = 63;
    /**
     * item_menu_body is 64, and its _empty, _logout, _separator, _title and _two_items forms
     * follow as 65 to 69. All six sit in the second group and each gets its own case and tag.
     */
    private static final int LAYOUT_ITEMMENUBODY = 64;
    private static final int LAYOUT_ITEMMENUBODYEMPTY = 65;
    private static final int LAYOUT_ITEMMENUBODYLOGOUT = 66;
    private static final int LAYOUT_ITEMMENUBODYSEPARATOR = 67;
    private static final int LAYOUT_ITEMMENUBODYTITLE = 68;
    private static final int LAYOUT_ITEMMENUBODYTWOITEMS = 69;
    private static final int LAYOUT_ITEMMENUCHANGELANGUAGE = 70;
    private static final int LAYOUT_ITEMMENUDEV = 71;
    private static final int LAYOUT_ITEMMENUFOOTER = 72;
    private static final int LAYOUT_ITEMMENUORDERS = 73;
    private static final int LAYOUT_ITEMMENUPOSTALCODE = 74;
    private static final int LAYOUT_ITEMMENUSUPPORT = 75;
    private static final int LAYOUT_ITEMMESSAGEPREFERENCES = 76;
    private static final int LAYOUT_ITEMNEWIN = 77;
    private static final int LAYOUT_ITEMORDERDETAILS = 78;
    private static final int LAYOUT_ITEMORDERDETAILSADDITIONALINFO = 79;
    private static final int LAYOUT_ITEMPENDINGCOMMENTSPOSTSOCIAL = 80;
    private static final int LAYOUT_ITEMPREREQUISITES = 81;
    private static final int LAYOUT_ITEMPREREQUISITESCHECKED = 82;
    private static final int LAYOUT_ITEMPRODUCTFAVOURITEHISTORY = 83;
    private static final int LAYOUT_ITEMPRODUCTLIST = 84;
    private static final int LAYOUT_ITEMPRODUCTPOSTSOCIAL = 85;
    private static final int LAYOUT_ITEMRECOMENDEDSEARCH = 86;
    private static final int LAYOUT_ITEMSEARCHLIST = 87;
    private static final int LAYOUT_ITEMSHIPPINGADDRESS = 88;
    /**
     * The four item_social_post layouts take 89 to 92. Each is matched by its full tag string, so
     * the _video and _vertical forms never fall back to the plain item_social_post binding.
     */
    private static final int LAYOUT_ITEMSOCIALPOST = 89;
    private static final int LAYOUT_ITEMSOCIALPOSTVERTICAL = 90;
    private static final int LAYOUT_ITEMSOCIALPOSTVIDEO = 91;
    private static final int LAYOUT_ITEMSOCIALPOSTVIDEOVERTICAL = 92;
    private static final int LAYOUT_ITEMSOCIALPROFILEPRODUCTS = 93;
    /**
     * 94 is the highest number; (94 - 1) / 50 = 1, still the second group. A number of 101 would
     * give (101 - 1) / 50 = 2, a group for which getDataBinder has no case, so it would end at the
     * final return null instead of building a binding.
     */
    private static final int LAYOUT_ITEMSORTLIST = 94;

    /**
     * Keyed by the app's R.layout resource id and valued by the local numbers above, sized for the
     * 94 entries the static block puts in. It is public and static, so code outside this class
     * reads the same table. A layout id absent from it yields 0 from get, and both getDataBinder
     * overloads read 0 as "not handled here".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(94);

    static {
        // Filled once, when the class loads. Each put pairs one resource id with one local number;
        // SparseIntArray keeps a single value per key, so if two puts used the same resource id
        // the later one would replace the earlier.
        layoutIds.put(com.pelbetro.store.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
        layoutIds.put(com.pelbetro.store.R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
        layoutIds.put(com.pelbetro.store.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(com.pelbetro.store.R.layout.activity_no_internet, LAYOUT_ACTIVITYNOINTERNET);
        layoutIds.put(com.pelbetro.store.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(com.pelbetro.store.R.layout.activity_ups, LAYOUT_ACTIVITYUPS);
        layoutIds.put(com.pelbetro.store.R.layout.activity_vending_machine, LAYOUT_ACTIVITYVENDINGMACHINE);
        layoutIds.put(com.pelbetro.store.R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
        // Here the dialog layouts enter the table with numbers 9 to 14. Their position in this
        // block does not matter for lookup; only the number each put stores decides which switch
        // case builds the binding.
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_category_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENCATEGORYFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_checkout_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENCHECKOUTFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_favorites_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENFAVORITESFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_search_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENSEARCHFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.dialog_webview_fullscreen_without_refresh_frag, LAYOUT_DIALOGWEBVIEWFULLSCREENWITHOUTREFRESHFRAG);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_dev_ambient_endpoints, LAYOUT_FRAGMENTDEVAMBIENTENDPOINTS);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_dev_custom_navigation, LAYOUT_FRAGMENTDEVCUSTOMNAVIGATION);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_dev_deeplink_response, LAYOUT_FRAGMENTDEVDEEPLINKRESPONSE);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_dev_options, LAYOUT_FRAGMENTDEVOPTIONS);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_menu_orders_details, LAYOUT_FRAGMENTMENUORDERSDETAILS);
        layoutIds.put(com.pelbetro.store.R.layout.fragment_walkthrough_vending_machine, LAYOUT_FRAGMENTWALKTHROUGHVENDINGMACHINE);
        // From here on the item_ layouts are entered, starting at 21. Every number from 21 to 50
        // in this block sends its layout to createBinding.
        layoutIds.put(com.pelbetro.store.R.layout.item_block_banner_full, LAYOUT_ITEMBLOCKBANNERFULL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_category, LAYOUT_ITEMBLOCKCATEGORY);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_combo, LAYOUT_ITEMBLOCKCOMBO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_combo_vertical, LAYOUT_ITEMBLOCKCOMBOVERTICAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_free_shipping, LAYOUT_ITEMBLOCKFREESHIPPING);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_image, LAYOUT_ITEMBLOCKIMAGE);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_menu, LAYOUT_ITEMBLOCKMENU);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_menu_customer_service, LAYOUT_ITEMBLOCKMENUCUSTOMERSERVICE);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_menu_horizontal, LAYOUT_ITEMBLOCKMENUHORIZONTAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_post, LAYOUT_ITEMBLOCKPOST);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_post_video, LAYOUT_ITEMBLOCKPOSTVIDEO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_postal_code, LAYOUT_ITEMBLOCKPOSTALCODE);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_prod_80, LAYOUT_ITEMBLOCKPROD80);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_prod_80_vertical, LAYOUT_ITEMBLOCKPROD80VERTICAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_prod_80_video, LAYOUT_ITEMBLOCKPROD80VIDEO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_prod_full, LAYOUT_ITEMBLOCKPRODFULL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_profile, LAYOUT_ITEMBLOCKPROFILE);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_profile_video, LAYOUT_ITEMBLOCKPROFILEVIDEO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_promo, LAYOUT_ITEMBLOCKPROMO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_promo_magic, LAYOUT_ITEMBLOCKPROMOMAGIC);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_see_more, LAYOUT_ITEMBLOCKSEEMORE);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_social, LAYOUT_ITEMBLOCKSOCIAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_social_video, LAYOUT_ITEMBLOCKSOCIALVIDEO);
        layoutIds.put(com.pelbetro.store.R.layout.item_block_text, LAYOUT_ITEMBLOCKTEXT);
        layoutIds.put(com.pelbetro.store.R.layout.item_button_favourites, LAYOUT_ITEMBUTTONFAVOURITES);
        layoutIds.put(com.pelbetro.store.R.layout.item_campaign_detail, LAYOUT_ITEMCAMPAIGNDETAIL);
        layoutIds.put(com.pelbetro.store.R.layout.item_category_body, LAYOUT_ITEMCATEGORYBODY);
        layoutIds.put(com.pelbetro.store.R.layout.item_category_body_main, LAYOUT_ITEMCATEGORYBODYMAIN);
        layoutIds.put(com.pelbetro.store.R.layout.item_category_body_main_color, LAYOUT_ITEMCATEGORYBODYMAINCOLOR);
        // These two entries straddle the group boundary: item_category_header maps to 50 and is
        // built in createBinding, while item_category_header_count on the next line maps to 51 and
        // is built in getDataBinder's inline switch.
        layoutIds.put(com.pelbetro.store.R.layout.item_category_header, LAYOUT_ITEMCATEGORYHEADER);
        layoutIds.put(com.pelbetro.store.R.layout.item_category_header_count, LAYOUT_ITEMCATEGORYHEADERCOUNT);
        layoutIds.put(com.pelbetro.store.R.layout.item_channel_notifications_preferences, LAYOUT_ITEMCHANNELNOTIFICATIONSPREFERENCES);
        layoutIds.put(com.pelbetro.store.R.layout.item_child_comments_post_social, LAYOUT_ITEMCHILDCOMMENTSPOSTSOCIAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_comments_post_social, LAYOUT_ITEMCOMMENTSPOSTSOCIAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_date_info_vending, LAYOUT_ITEMDATEINFOVENDING);
        layoutIds.put(com.pelbetro.store.R.layout.item_details_info_vending, LAYOUT_ITEMDETAILSINFOVENDING);
        layoutIds.put(com.pelbetro.store.R.layout.item_favourites_block_text, LAYOUT_ITEMFAVOURITESBLOCKTEXT);
        layoutIds.put(com.pelbetro.store.R.layout.item_favourites_empty, LAYOUT_ITEMFAVOURITESEMPTY);
        layoutIds.put(com.pelbetro.store.R.layout.item_history_notifications, LAYOUT_ITEMHISTORYNOTIFICATIONS);
        layoutIds.put(com.pelbetro.store.R.layout.item_info_vending, LAYOUT_ITEMINFOVENDING);
        layoutIds.put(com.pelbetro.store.R.layout.item_last_search, LAYOUT_ITEMLASTSEARCH);
        layoutIds.put(com.pelbetro.store.R.layout.item_list_product_filter_child, LAYOUT_ITEMLISTPRODUCTFILTERCHILD);
        layoutIds.put(com.pelbetro.store.R.layout.item_list_product_filter_group, LAYOUT_ITEMLISTPRODUCTFILTERGROUP);
        // item_menu_body and its five variants are entered one after another with 64 to 69. The
        // view tag, not this table, keeps them apart at bind time, since the table only translates
        // the resource id into a number.
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body, LAYOUT_ITEMMENUBODY);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body_empty, LAYOUT_ITEMMENUBODYEMPTY);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body_logout, LAYOUT_ITEMMENUBODYLOGOUT);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body_separator, LAYOUT_ITEMMENUBODYSEPARATOR);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body_title, LAYOUT_ITEMMENUBODYTITLE);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_body_two_items, LAYOUT_ITEMMENUBODYTWOITEMS);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_change_language, LAYOUT_ITEMMENUCHANGELANGUAGE);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_dev, LAYOUT_ITEMMENUDEV);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_footer, LAYOUT_ITEMMENUFOOTER);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_orders, LAYOUT_ITEMMENUORDERS);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_postal_code, LAYOUT_ITEMMENUPOSTALCODE);
        layoutIds.put(com.pelbetro.store.R.layout.item_menu_support, LAYOUT_ITEMMENUSUPPORT);
        layoutIds.put(com.pelbetro.store.R.layout.item_message_preferences, LAYOUT_ITEMMESSAGEPREFERENCES);
        layoutIds.put(com.pelbetro.store.R.layout.item_new_in, LAYOUT_ITEMNEWIN);
        layoutIds.put(com.pelbetro.store.R.layout.item_order_details, LAYOUT_ITEMORDERDETAILS);
        layoutIds.put(com.pelbetro.store.R.layout.item_order_details_additional_info, LAYOUT_ITEMORDERDETAILSADDITIONALINFO);
        layoutIds.put(com.pelbetro.store.R.layout.item_pending_comments_post_social, LAYOUT_ITEMPENDINGCOMMENTSPOSTSOCIAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_pre_requisites, LAYOUT_ITEMPREREQUISITES);
        layoutIds.put(com.pelbetro.store.R.layout.item_pre_requisites_checked, LAYOUT_ITEMPREREQUISITESCHECKED);
        layoutIds.put(com.pelbetro.store.R.layout.item_product_favourite_history, LAYOUT_ITEMPRODUCTFAVOURITEHISTORY);
        layoutIds.put(com.pelbetro.store.R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
        layoutIds.put(com.pelbetro.store.R.layout.item_product_post_social, LAYOUT_ITEMPRODUCTPOSTSOCIAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_recomended_search, LAYOUT_ITEMRECOMENDEDSEARCH);
        layoutIds.put(com.pelbetro.store.R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
        layoutIds.put(com.pelbetro.store.R.layout.item_shipping_address, LAYOUT_ITEMSHIPPINGADDRESS);
        layoutIds.put(com.pelbetro.store.R.layout.item_social_post, LAYOUT_ITEMSOCIALPOST);
        layoutIds.put(com.pelbetro.store.R.layout.item_social_post_vertical, LAYOUT_ITEMSOCIALPOSTVERTICAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_social_post_video, LAYOUT_ITEMSOCIALPOSTVIDEO);
        layoutIds.put(com.pelbetro.store.R.layout.item_social_post_video_vertical, LAYOUT_ITEMSOCIALPOSTVIDEOVERTICAL);
        layoutIds.put(com.pelbetro.store.R.layout.item_social_profile_products, LAYOUT_ITEMSOCIALPROFILEPRODUCTS);
        // Last entry. After this block runs the table holds 94 keys, the same 94 resource ids that
        // InnerLayoutIdLookup stores as values, so a tag resolved by getLayoutId can be passed
        // back into getDataBinder and find its local number here.
        layoutIds.put(com.pelbetro.store.R.layout.item_sort_list, LAYOUT_ITEMSORTLIST);
    }

    /**
     * Builds the binding for one inflated root view. The steps run in a fixed order: translate the
     * resource id to a local number, return null if that is 0, require a non-null tag, pick a
     * group by (localizedLayoutId - 1) / 50, then match the tag against the single string that
     * layout accepts. Example: item_sort_list maps to 94, (94 - 1) / 50 = 1, so the inline switch
     * checks that the tag equals "layout/item_sort_list_0" and returns a new
     * ItemSortListBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that is not in layoutIds gives 0 here, so layouts outside this table go
        // straight to the final return null; their views' tags are never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only layouts in the table are checked for a tag. A view with no tag whose layout is
        // unknown still gets null rather than an exception, because this test comes before the tag
        // is read.
        if(localizedLayoutId > 0) {
            // The tag is read once and then either passed to createBinding or compared in place.
            // The choice of binding class rests on the layout number and on this value; the view's
            // own type is not inspected.
            final Object tag = view.getTag();
            if(tag == null) {
                // A handled layout whose root has no tag cannot be matched against its expected
                // string, so this throws an unchecked RuntimeException instead of returning null.
                // The caller gets an exception, not a missing binding.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers local numbers 1 to 50, whose cases live in the static
                // createBinding. For example activity_main is 3, and (3 - 1) / 50 = 0, so it is
                // built there, with the tag already checked for null above.
                case 0: {
                    return createBinding(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers 51 to 94, the layouts from item_category_header_count through
                // item_sort_list. All of them are matched by the nested switch below rather than
                // by a separate method.
                case 1: {
                    // Switches on the exact local number. Each case accepts only one tag string
                    // and throws for anything else, so a view inflated from a differently named
                    // layout cannot receive this layout's binding class.
                    switch(localizedLayoutId) {
                        // Every case follows the same pattern: compare the expected tag with the
                        // view's tag and return a new BindingImpl built from component and view on
                        // a match. The constant string is the receiver of equals, so a tag that is
                        // not a String fails the comparison and reaches the throw instead of
                        // raising a ClassCastException.
                        case  LAYOUT_ITEMCATEGORYHEADERCOUNT: {
                            // Equality is exact. A tag such as
                            // "layout/item_category_header_count_1", or one with a trailing space,
                            // fails here and reaches the throw below.
                            if ("layout/item_category_header_count_0".equals(tag)) {
                                return new ItemCategoryHeaderCountBindingImpl(component, view);
                            }
                            // The message names the layout and appends the received tag through
                            // string concatenation, so a non-String tag appears through its
                            // toString. IllegalArgumentException marks a tag that is present but
                            // wrong, unlike the plain RuntimeException thrown when the tag is
                            // missing.
                            throw new IllegalArgumentException("The tag for item_category_header_count is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMCHANNELNOTIFICATIONSPREFERENCES: {
                            if ("layout/item_channel_notifications_preferences_0".equals(tag)) {
                                return new ItemChannelNotificationsPreferencesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_notifications_preferences is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMCHILDCOMMENTSPOSTSOCIAL: {
                            if ("layout/item_child_comments_post_social_0".equals(tag)) {
                                return new ItemChildCommentsPostSocialBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_child_comments_post_social is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMCOMMENTSPOSTSOCIAL: {
                            if ("layout/item_comments_post_social_0".equals(tag)) {
                                return new ItemCommentsPostSocialBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_comments_post_social is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMDATEINFOVENDING: {
                            if ("layout/item_date_info_vending_0".equals(tag)) {
                                return new ItemDateInfoVendingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_date_info_vending is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMDETAILSINFOVENDING: {
                            if ("layout/item_details_info_vending_0".equals(tag)) {
                                return new ItemDetailsInfoVendingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_details_info_vending is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMFAVOURITESBLOCKTEXT: {
                            if ("layout/item_favourites_block_text_0".equals(tag)) {
                                return new ItemFavouritesBlockTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_favourites_block_text is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMFAVOURITESEMPTY: {
                            if ("layout/item_favourites_empty_0".equals(tag)) {
                                return new ItemFavouritesEmptyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_favourites_empty is invalid. Received: " + tag);
                        }
                        // item_history_notifications is 59, (59 - 1) / 50 = 1, so its only path to
                        // a binding is this case; createBinding has no case for it and would
                        // return null.
                        case  LAYOUT_ITEMHISTORYNOTIFICATIONS: {
                            if ("layout/item_history_notifications_0".equals(tag)) {
                                return new ItemHistoryNotificationsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_history_notifications is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMINFOVENDING: {
                            if ("layout/item_info_vending_0".equals(tag)) {
                                return new ItemInfoVendingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_info_vending is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMLASTSEARCH: {
                            if ("layout/item_last_search_0".equals(tag)) {
                                return new ItemLastSearchBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_last_search is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMLISTPRODUCTFILTERCHILD: {
                            if ("layout/item_list_product_filter_child_0".equals(tag)) {
                                return new ItemListProductFilterChildBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_list_product_filter_child is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMLISTPRODUCTFILTERGROUP: {
                            if ("layout/item_list_product_filter_group_0".equals(tag)) {
                                return new ItemListProductFilterGroupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_list_product_filter_group is invalid. Received: " + tag);
                        }
                        // item_menu_body is 64. Its five variants, numbered 65 to 69, have their
                        // own cases just below, so a view tagged "layout/item_menu_body_empty_0"
                        // and bound as item_menu_body throws here rather than being accepted.
                        case  LAYOUT_ITEMMENUBODY: {
                            if ("layout/item_menu_body_0".equals(tag)) {
                                return new ItemMenuBodyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUBODYEMPTY: {
                            if ("layout/item_menu_body_empty_0".equals(tag)) {
                                return new ItemMenuBodyEmptyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body_empty is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUBODYLOGOUT: {
                            if ("layout/item_menu_body_logout_0".equals(tag)) {
                                return new ItemMenuBodyLogoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body_logout is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUBODYSEPARATOR: {
                            if ("layout/item_menu_body_separator_0".equals(tag)) {
                                return new ItemMenuBodySeparatorBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body_separator is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUBODYTITLE: {
                            if ("layout/item_menu_body_title_0".equals(tag)) {
                                return new ItemMenuBodyTitleBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body_title is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUBODYTWOITEMS: {
                            if ("layout/item_menu_body_two_items_0".equals(tag)) {
                                return new ItemMenuBodyTwoItemsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_body_two_items is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUCHANGELANGUAGE: {
                            if ("layout/item_menu_change_language_0".equals(tag)) {
                                return new ItemMenuChangeLanguageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_change_language is invalid. Received: " + tag);
                        }
                        // item_menu_dev is 71. Like every other case it needs both the right
                        // layout id and the matching tag; either one alone is not enough.
                        case  LAYOUT_ITEMMENUDEV: {
                            if ("layout/item_menu_dev_0".equals(tag)) {
                                return new ItemMenuDevBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_dev is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUFOOTER: {
                            if ("layout/item_menu_footer_0".equals(tag)) {
                                return new ItemMenuFooterBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_footer is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUORDERS: {
                            if ("layout/item_menu_orders_0".equals(tag)) {
                                return new ItemMenuOrdersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_orders is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUPOSTALCODE: {
                            if ("layout/item_menu_postal_code_0".equals(tag)) {
                                return new ItemMenuPostalCodeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_postal_code is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMENUSUPPORT: {
                            if ("layout/item_menu_support_0".equals(tag)) {
                                return new ItemMenuSupportBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_menu_support is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMMESSAGEPREFERENCES: {
                            if ("layout/item_message_preferences_0".equals(tag)) {
                                return new ItemMessagePreferencesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_message_preferences is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMNEWIN: {
                            if ("layout/item_new_in_0".equals(tag)) {
                                return new ItemNewInBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_new_in is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMORDERDETAILS: {
                            if ("layout/item_order_details_0".equals(tag)) {
                                return new ItemOrderDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_order_details is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMORDERDETAILSADDITIONALINFO: {
                            if ("layout/item_order_details_additional_info_0".equals(tag)) {
                                return new ItemOrderDetailsAdditionalInfoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_order_details_additional_info is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPENDINGCOMMENTSPOSTSOCIAL: {
                            if ("layout/item_pending_comments_post_social_0".equals(tag)) {
                                return new ItemPendingCommentsPostSocialBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_pending_comments_post_social is invalid. Received: " + tag);
                        }
                        // item_pre_requisites (81) and item_pre_requisites_checked (82) are
                        // separate layouts. Because matching uses the whole string, the shorter
                        // tag never satisfies the _checked case, and the longer one never
                        // satisfies this one.
                        case  LAYOUT_ITEMPREREQUISITES: {
                            if ("layout/item_pre_requisites_0".equals(tag)) {
                                return new ItemPreRequisitesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_pre_requisites is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPREREQUISITESCHECKED: {
                            if ("layout/item_pre_requisites_checked_0".equals(tag)) {
                                return new ItemPreRequisitesCheckedBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_pre_requisites_checked is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPRODUCTFAVOURITEHISTORY: {
                            if ("layout/item_product_favourite_history_0".equals(tag)) {
                                return new ItemProductFavouriteHistoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_favourite_history is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPRODUCTLIST: {
                            if ("layout/item_product_list_0".equals(tag)) {
                                return new ItemProductListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPRODUCTPOSTSOCIAL: {
                            if ("layout/item_product_post_social_0".equals(tag)) {
                                return new ItemProductPostSocialBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_post_social is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMRECOMENDEDSEARCH: {
                            if ("layout/item_recomended_search_0".equals(tag)) {
                                return new ItemRecomendedSearchBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_recomended_search is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSEARCHLIST: {
                            if ("layout/item_search_list_0".equals(tag)) {
                                return new ItemSearchListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSHIPPINGADDRESS: {
                            if ("layout/item_shipping_address_0".equals(tag)) {
                                return new ItemShippingAddressBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_shipping_address is invalid. Received: " + tag);
                        }
                        // The four item_social_post cases, 89 to 92, differ only in their
                        // suffixes. Each one compares the full string, so their order in this
                        // switch has no effect on which binding is chosen.
                        case  LAYOUT_ITEMSOCIALPOST: {
                            if ("layout/item_social_post_0".equals(tag)) {
                                return new ItemSocialPostBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_social_post is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSOCIALPOSTVERTICAL: {
                            if ("layout/item_social_post_vertical_0".equals(tag)) {
                                return new ItemSocialPostVerticalBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_social_post_vertical is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSOCIALPOSTVIDEO: {
                            if ("layout/item_social_post_video_0".equals(tag)) {
                                return new ItemSocialPostVideoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_social_post_video is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSOCIALPOSTVIDEOVERTICAL: {
                            if ("layout/item_social_post_video_vertical_0".equals(tag)) {
                                return new ItemSocialPostVideoVerticalBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_social_post_video_vertical is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSOCIALPROFILEPRODUCTS: {
                            if ("layout/item_social_profile_products_0".equals(tag)) {
                                return new ItemSocialProfileProductsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_social_profile_products is invalid. Received: " + tag);
                        }
                        // Last case, local number 94. Every number from 51 to 94 has a case in
                        // this switch; a number in that range without one would leave the switch
                        // and reach the return null below.
                        case  LAYOUT_ITEMSORTLIST: {
                            if ("layout/item_sort_list_0".equals(tag)) {
                                return new ItemSortListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_sort_list is invalid. Received: " + tag);
                        }
                    }
                    // A second-group number without a case here ends with null rather than an
                    // exception. A new layout numbered 51 to 94 therefore needs a case in this
                    // switch, or getDataBinder will return null for it without any error.
                    return null;
                }
            }
        }
        // Returned for layouts not in layoutIds, and for any local number whose group is neither 0
        // nor 1. Null is the result for every layout this mapper does not build.
        return null;
    }

    /**
     * Overload for a layout inflated as several root views. Every path returns null; what it adds
     * is a check that the first view has a tag when the layout is in this table, throwing the same
     * RuntimeException as the single-view form. Only views[0] is examined, and tags on the other
     * views are not read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, so it never throws an index error. A
        // null array would fail with a NullPointerException on views.length, since nothing before
        // this line guards against it.
        if(views.length == 0) {
            return null;
        }
        // Both conditions must hold to throw: the resource id maps to a nonzero local number, and
        // the first view's tag is null. The && short-circuits, so for a layout outside the table
        // views[0].getTag() is never called.
        if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Even when the layout is known and the tag is present, no binding is built for a view
        // array; the result is null.
        return null;
    }

    /**
     * Holds the cases for local numbers 1 to 50, the first group in getDataBinder. It is public
     * and static, but it performs neither the layoutIds lookup nor the null-tag check: the caller
     * passes the local number and the tag directly. A number of 0 or from 51 to 94 matches no case
     * and returns null. A null tag reaches a case, fails equals and throws
     * IllegalArgumentException whose message ends "Received: null".
     */
    public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The argument must already be a local number from layoutIds. An R.layout id passed here
        // unchanged would be compared against the constants 1 to 50, which it does not stand for.
        switch(localizedLayoutId) {
            // activity_error is local number 1; (1 - 1) / 50 = 0, so getDataBinder sends it here.
            case  LAYOUT_ACTIVITYERROR: {
                // As in the second-group switch, the constant string is the receiver of equals, so
                // any tag that is not exactly this String, whether an Integer or a name with
                // another suffix, fails and reaches the throw.
                if ("layout/activity_error_0".equals(tag)) {
                    return new ActivityErrorBindingImpl(component, view);
                }
                // Naming the layout and the received tag in the message shows the mismatch between
                // the requested layout id and the inflated view in the exception text.
                throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORCEUPDATE: {
                if ("layout/activity_force_update_0".equals(tag)) {
                    return new ActivityForceUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
            }
            // activity_main is 3. If the layout id says activity_main but the view carries another
            // layout's tag, this case throws rather than building either binding.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOINTERNET: {
                if ("layout/activity_no_internet_0".equals(tag)) {
                    return new ActivityNoInternetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUPS: {
                if ("layout/activity_ups_0".equals(tag)) {
                    return new ActivityUpsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ups is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVENDINGMACHINE: {
                if ("layout/activity_vending_machine_0".equals(tag)) {
                    return new ActivityVendingMachineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vending_machine is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWALKTHROUGH: {
                if ("layout/activity_walkthrough_0".equals(tag)) {
                    return new ActivityWalkthroughBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
            }
            // The six dialog_webview_fullscreen cases, 9 to 14, differ only in one word of the
            // tag. If the layout id says category but the tag says checkout, this case throws
            // rather than building either binding.
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENCATEGORYFRAG: {
                if ("layout/dialog_webview_fullscreen_category_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenCategoryFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_category_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENCHECKOUTFRAG: {
                if ("layout/dialog_webview_fullscreen_checkout_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenCheckoutFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_checkout_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENFAVORITESFRAG: {
                if ("layout/dialog_webview_fullscreen_favorites_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenFavoritesFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_favorites_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENFRAG: {
                if ("layout/dialog_webview_fullscreen_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENSEARCHFRAG: {
                if ("layout/dialog_webview_fullscreen_search_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenSearchFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_search_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBVIEWFULLSCREENWITHOUTREFRESHFRAG: {
                if ("layout/dialog_webview_fullscreen_without_refresh_frag_0".equals(tag)) {
                    return new DialogWebviewFullscreenWithoutRefreshFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview_fullscreen_without_refresh_frag is invalid. Received: " + tag);
            }
            // fragment_dev_ambient_endpoints is 15, the first of four fragment_dev cases running
            // to 18. Each accepts only its own tag.
            case  LAYOUT_FRAGMENTDEVAMBIENTENDPOINTS: {
                if ("layout/fragment_dev_ambient_endpoints_0".equals(tag)) {
                    return new FragmentDevAmbientEndpointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dev_ambient_endpoints is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVCUSTOMNAVIGATION: {
                if ("layout/fragment_dev_custom_navigation_0".equals(tag)) {
                    return new FragmentDevCustomNavigationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dev_custom_navigation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVDEEPLINKRESPONSE: {
                if ("layout/fragment_dev_deeplink_response_0".equals(tag)) {
                    return new FragmentDevDeeplinkResponseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dev_deeplink_response is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVOPTIONS: {
                if ("layout/fragment_dev_options_0".equals(tag)) {
                    return new FragmentDevOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dev_options is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMENUORDERSDETAILS: {
                if ("layout/fragment_menu_orders_details_0".equals(tag)) {
                    return new FragmentMenuOrdersDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu_orders_details is invalid. Received: " + tag);
            }
            // fragment_walkthrough_vending_machine is 20. activity_vending_machine (7) and
            // activity_walkthrough (8) are different layouts with different tags, so none of the
            // three can stand in for another.
            case  LAYOUT_FRAGMENTWALKTHROUGHVENDINGMACHINE: {
                if ("layout/fragment_walkthrough_vending_machine_0".equals(tag)) {
                    return new FragmentWalkthroughVendingMachineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_walkthrough_vending_machine is invalid. Received: " + tag);
            }
            // item_block_banner_full is 21, the first item_ layout in this method. The item_ cases
            // from here to 50 follow the same one-tag, one-class rule as the activity and fragment
            // cases.
            case  LAYOUT_ITEMBLOCKBANNERFULL: {
                if ("layout/item_block_banner_full_0".equals(tag)) {
                    return new ItemBlockBannerFullBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_banner_full is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKCATEGORY: {
                if ("layout/item_block_category_0".equals(tag)) {
                    return new ItemBlockCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKCOMBO: {
                if ("layout/item_block_combo_0".equals(tag)) {
                    return new ItemBlockComboBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_combo is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKCOMBOVERTICAL: {
                if ("layout/item_block_combo_vertical_0".equals(tag)) {
                    return new ItemBlockComboVerticalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_combo_vertical is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKFREESHIPPING: {
                if ("layout/item_block_free_shipping_0".equals(tag)) {
                    return new ItemBlockFreeShippingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_free_shipping is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKIMAGE: {
                if ("layout/item_block_image_0".equals(tag)) {
                    return new ItemBlockImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKMENU: {
                if ("layout/item_block_menu_0".equals(tag)) {
                    return new ItemBlockMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKMENUCUSTOMERSERVICE: {
                if ("layout/item_block_menu_customer_service_0".equals(tag)) {
                    return new ItemBlockMenuCustomerServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_menu_customer_service is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKMENUHORIZONTAL: {
                if ("layout/item_block_menu_horizontal_0".equals(tag)) {
                    return new ItemBlockMenuHorizontalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_menu_horizontal is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPOST: {
                if ("layout/item_block_post_0".equals(tag)) {
                    return new ItemBlockPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_post is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPOSTVIDEO: {
                if ("layout/item_block_post_video_0".equals(tag)) {
                    return new ItemBlockPostVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_post_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPOSTALCODE: {
                if ("layout/item_block_postal_code_0".equals(tag)) {
                    return new ItemBlockPostalCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_postal_code is invalid. Received: " + tag);
            }
            // Matching uses whole-string equality, not a prefix test, so the tag of
            // item_block_prod_80_vertical or item_block_prod_80_video never satisfies this case
            // even though they share the start "layout/item_block_prod_80_".
            case  LAYOUT_ITEMBLOCKPROD80: {
                if ("layout/item_block_prod_80_0".equals(tag)) {
                    return new ItemBlockProd80BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_prod_80 is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPROD80VERTICAL: {
                if ("layout/item_block_prod_80_vertical_0".equals(tag)) {
                    return new ItemBlockProd80VerticalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_prod_80_vertical is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPROD80VIDEO: {
                if ("layout/item_block_prod_80_video_0".equals(tag)) {
                    return new ItemBlockProd80VideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_prod_80_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPRODFULL: {
                if ("layout/item_block_prod_full_0".equals(tag)) {
                    return new ItemBlockProdFullBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_prod_full is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPROFILE: {
                if ("layout/item_block_profile_0".equals(tag)) {
                    return new ItemBlockProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPROFILEVIDEO: {
                if ("layout/item_block_profile_video_0".equals(tag)) {
                    return new ItemBlockProfileVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_profile_video is invalid. Received: " + tag);
            }
            // item_block_promo (39) and item_block_promo_magic (40) are separate cases; the
            // shorter tag does not match the longer one, and each builds its own binding class.
            case  LAYOUT_ITEMBLOCKPROMO: {
                if ("layout/item_block_promo_0".equals(tag)) {
                    return new ItemBlockPromoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_promo is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKPROMOMAGIC: {
                if ("layout/item_block_promo_magic_0".equals(tag)) {
                    return new ItemBlockPromoMagicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_promo_magic is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKSEEMORE: {
                if ("layout/item_block_see_more_0".equals(tag)) {
                    return new ItemBlockSeeMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_see_more is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKSOCIAL: {
                if ("layout/item_block_social_0".equals(tag)) {
                    return new ItemBlockSocialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_social is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKSOCIALVIDEO: {
                if ("layout/item_block_social_video_0".equals(tag)) {
                    return new ItemBlockSocialVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_social_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOCKTEXT: {
                if ("layout/item_block_text_0".equals(tag)) {
                    return new ItemBlockTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_block_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBUTTONFAVOURITES: {
                if ("layout/item_button_favourites_0".equals(tag)) {
                    return new ItemButtonFavouritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_button_favourites is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCAMPAIGNDETAIL: {
                if ("layout/item_campaign_detail_0".equals(tag)) {
                    return new ItemCampaignDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_campaign_detail is invalid. Received: " + tag);
            }
            // item_category_body is 47, followed by _main (48) and _main_color (49), each with its
            // own tag. All three are in the first group, unlike item_category_header_count.
            case  LAYOUT_ITEMCATEGORYBODY: {
                if ("layout/item_category_body_0".equals(tag)) {
                    return new ItemCategoryBodyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_body is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORYBODYMAIN: {
                if ("layout/item_category_body_main_0".equals(tag)) {
                    return new ItemCategoryBodyMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_body_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCATEGORYBODYMAINCOLOR: {
                if ("layout/item_category_body_main_color_0".equals(tag)) {
                    return new ItemCategoryBodyMainColorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_body_main_color is invalid. Received: " + tag);
            }
            // Case 50, the last in this method. item_category_header_count, number 51, looks like
            // a sibling but is handled in getDataBinder's inline switch; a case for it here would
            // never be reached from getDataBinder, because (51 - 1) / 50 = 1 skips this method.
            case  LAYOUT_ITEMCATEGORYHEADER: {
                if ("layout/item_category_header_0".equals(tag)) {
                    return new ItemCategoryHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_header is invalid. Received: " + tag);
            }
        }
        // Returned for any number without a case, including 0 and 51 to 94. Unlike a wrong tag, an
        // unknown number produces null rather than an exception.
        return null;
    }

    /**
     * Translates a binding-variable id to its name through InnerBrLookup. Ids 0 to 5 have entries;
     * SparseArray.get returns null for any other key, so 6 or -1 gives null rather than throwing.
     * Example: 4 gives "viewModel" and 5 gives "viewmodel".
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The reverse of the tag check in getDataBinder: from a tag string to its R.layout id. Null
     * and unknown tags both give 0, the same "not handled" value that layoutIds.get produces, so
     * passing the result to getDataBinder yields null for either. Example:
     * "layout/item_sort_list_0" gives R.layout.item_sort_list, which layoutIds maps to 94.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key, and unboxing that null straight into an int
        // would throw a NullPointerException. Holding the result as an Integer first lets the next
        // line substitute 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns a new one-element list on each call, holding a new instance of the base-adapters
     * DataBinderMapperImpl from androidx.databinding.library. Because the list is built fresh
     * every time, a caller that modifies it does not affect later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below; adding more mappers here would only make the
        // list grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Static table from binding-variable ids to their names, read only by convertBrIdToString. The
     * ids run without gaps from 0 to 5, and the capacity of 6 holds exactly these entries.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            // Id 0 maps to "_all", the only name here that starts with an underscore;
            // convertBrIdToString(0) returns it like any other entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "index");
            sKeys.put(2, "order");
            sKeys.put(3, "orderViewModel");
            // "viewModel" (4) and "viewmodel" (5) are separate entries with separate ids that
            // differ only in letter case. Looking one up by id returns one spelling, never the
            // other.
            sKeys.put(4, "viewModel");
            sKeys.put(5, "viewmodel");
        }
    }

    /**
     * Static table from view tag strings to R.layout ids, read by getLayoutId. Each key is
     * "layout/" followed by the layout name and a suffix, and each value is the same R.layout id
     * that keys layoutIds, so the two tables together take a tag to a local number in two steps.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 94 is one slot per layout. HashMap grows when needed, so an
         * added entry is still stored even beyond that figure.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

        static {
            // There are 94 entries, the same count as layoutIds. A layout added to one table needs
            // a matching entry in the other.
            // Every key ends in "_0"; a tag with any other suffix is not in this map.
            sKeys.put("layout/activity_error_0", com.pelbetro.store.R.layout.activity_error);
            sKeys.put("layout/activity_force_update_0", com.pelbetro.store.R.layout.activity_force_update);
            sKeys.put("layout/activity_main_0", com.pelbetro.store.R.layout.activity_main);
            sKeys.put("layout/activity_no_internet_0", com.pelbetro.store.R.layout.activity_no_internet);
            sKeys.put("layout/activity_splash_0", com.pelbetro.store.R.layout.activity_splash);
            sKeys.put("layout/activity_ups_0", com.pelbetro.store.R.layout.activity_ups);
            sKeys.put("layout/activity_vending_machine_0", com.pelbetro.store.R.layout.activity_vending_machine);
            sKeys.put("layout/activity_walkthrough_0", com.pelbetro.store.R.layout.activity_walkthrough);
            sKeys.put("layout/dialog_webview_fullscreen_category_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_category_frag);
            sKeys.put("layout/dialog_webview_fullscreen_checkout_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_checkout_frag);
            sKeys.put("layout/dialog_webview_fullscreen_favorites_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_favorites_frag);
            sKeys.put("layout/dialog_webview_fullscreen_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_frag);
            sKeys.put("layout/dialog_webview_fullscreen_search_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_search_frag);
            sKeys.put("layout/dialog_webview_fullscreen_without_refresh_frag_0", com.pelbetro.store.R.layout.dialog_webview_fullscreen_without_refresh_frag);
            sKeys.put("layout/fragment_dev_ambient_endpoints_0", com.pelbetro.store.R.layout.fragment_dev_ambient_endpoints);
            sKeys.put("layout/fragment_dev_custom_navigation_0", com.pelbetro.store.R.layout.fragment_dev_custom_navigation);
            sKeys.put("layout/fragment_dev_deeplink_response_0", com.pelbetro.store.R.layout.fragment_dev_deeplink_response);
            sKeys.put("layout/fragment_dev_options_0", com.pelbetro.store.R.layout.fragment_dev_options);
            sKeys.put("layout/fragment_menu_orders_details_0", com.pelbetro.store.R.layout.fragment_menu_orders_details);
            sKeys.put("layout/fragment_walkthrough_vending_machine_0", com.pelbetro.store.R.layout.fragment_walkthrough_vending_machine);
            // The item_ tags begin here. Each must spell the layout name exactly as the matching
            // case in getDataBinder or createBinding does, or getLayoutId and the binding switches
            // would disagree about the same view.
            sKeys.put("layout/item_block_banner_full_0", com.pelbetro.store.R.layout.item_block_banner_full);
            sKeys.put("layout/item_block_category_0", com.pelbetro.store.R.layout.item_block_category);
            sKeys.put("layout/item_block_combo_0", com.pelbetro.store.R.layout.item_block_combo);
            sKeys.put("layout/item_block_combo_vertical_0", com.pelbetro.store.R.layout.item_block_combo_vertical);
            sKeys.put("layout/item_block_free_shipping_0", com.pelbetro.store.R.layout.item_block_free_shipping);
            sKeys.put("layout/item_block_image_0", com.pelbetro.store.R.layout.item_block_image);
            sKeys.put("layout/item_block_menu_0", com.pelbetro.store.R.layout.item_block_menu);
            sKeys.put("layout/item_block_menu_customer_service_0", com.pelbetro.store.R.layout.item_block_menu_customer_service);
            sKeys.put("layout/item_block_menu_horizontal_0", com.pelbetro.store.R.layout.item_block_menu_horizontal);
            sKeys.put("layout/item_block_post_0", com.pelbetro.store.R.layout.item_block_post);
            sKeys.put("layout/item_block_post_video_0", com.pelbetro.store.R.layout.item_block_post_video);
            sKeys.put("layout/item_block_postal_code_0", com.pelbetro.store.R.layout.item_block_postal_code);
            sKeys.put("layout/item_block_prod_80_0", com.pelbetro.store.R.layout.item_block_prod_80);
            sKeys.put("layout/item_block_prod_80_vertical_0", com.pelbetro.store.R.layout.item_block_prod_80_vertical);
            sKeys.put("layout/item_block_prod_80_video_0", com.pelbetro.store.R.layout.item_block_prod_80_video);
            sKeys.put("layout/item_block_prod_full_0", com.pelbetro.store.R.layout.item_block_prod_full);
            sKeys.put("layout/item_block_profile_0", com.pelbetro.store.R.layout.item_block_profile);
            sKeys.put("layout/item_block_profile_video_0", com.pelbetro.store.R.layout.item_block_profile_video);
            sKeys.put("layout/item_block_promo_0", com.pelbetro.store.R.layout.item_block_promo);
            sKeys.put("layout/item_block_promo_magic_0", com.pelbetro.store.R.layout.item_block_promo_magic);
            sKeys.put("layout/item_block_see_more_0", com.pelbetro.store.R.layout.item_block_see_more);
            sKeys.put("layout/item_block_social_0", com.pelbetro.store.R.layout.item_block_social);
            sKeys.put("layout/item_block_social_video_0", com.pelbetro.store.R.layout.item_block_social_video);
            sKeys.put("layout/item_block_text_0", com.pelbetro.store.R.layout.item_block_text);
            sKeys.put("layout/item_button_favourites_0", com.pelbetro.store.R.layout.item_button_favourites);
            sKeys.put("layout/item_campaign_detail_0", com.pelbetro.store.R.layout.item_campaign_detail);
            sKeys.put("layout/item_category_body_0", com.pelbetro.store.R.layout.item_category_body);
            sKeys.put("layout/item_category_body_main_0", com.pelbetro.store.R.layout.item_category_body_main);
            sKeys.put("layout/item_category_body_main_color_0", com.pelbetro.store.R.layout.item_category_body_main_color);
            // The keys on this line and the next resolve to the layouts numbered 50 and 51 in
            // layoutIds, so views with these two tags are bound in different switches of
            // getDataBinder even though the tags look alike.
            sKeys.put("layout/item_category_header_0", com.pelbetro.store.R.layout.item_category_header);
            sKeys.put("layout/item_category_header_count_0", com.pelbetro.store.R.layout.item_category_header_count);
            sKeys.put("layout/item_channel_notifications_preferences_0", com.pelbetro.store.R.layout.item_channel_notifications_preferences);
            sKeys.put("layout/item_child_comments_post_social_0", com.pelbetro.store.R.layout.item_child_comments_post_social);
            sKeys.put("layout/item_comments_post_social_0", com.pelbetro.store.R.layout.item_comments_post_social);
            sKeys.put("layout/item_date_info_vending_0", com.pelbetro.store.R.layout.item_date_info_vending);
            sKeys.put("layout/item_details_info_vending_0", com.pelbetro.store.R.layout.item_details_info_vending);
            sKeys.put("layout/item_favourites_block_text_0", com.pelbetro.store.R.layout.item_favourites_block_text);
            sKeys.put("layout/item_favourites_empty_0", com.pelbetro.store.R.layout.item_favourites_empty);
            sKeys.put("layout/item_history_notifications_0", com.pelbetro.store.R.layout.item_history_notifications);
            sKeys.put("layout/item_info_vending_0", com.pelbetro.store.R.layout.item_info_vending);
            sKeys.put("layout/item_last_search_0", com.pelbetro.store.R.layout.item_last_search);
            sKeys.put("layout/item_list_product_filter_child_0", com.pelbetro.store.R.layout.item_list_product_filter_child);
            sKeys.put("layout/item_list_product_filter_group_0", com.pelbetro.store.R.layout.item_list_product_filter_group);
            // Keys that share a prefix, such as item_menu_body and item_menu_body_empty, stay
            // distinct because HashMap compares keys by full string equality.
            sKeys.put("layout/item_menu_body_0", com.pelbetro.store.R.layout.item_menu_body);
            sKeys.put("layout/item_menu_body_empty_0", com.pelbetro.store.R.layout.item_menu_body_empty);
            sKeys.put("layout/item_menu_body_logout_0", com.pelbetro.store.R.layout.item_menu_body_logout);
            sKeys.put("layout/item_menu_body_separator_0", com.pelbetro.store.R.layout.item_menu_body_separator);
            sKeys.put("layout/item_menu_body_title_0", com.pelbetro.store.R.layout.item_menu_body_title);
            sKeys.put("layout/item_menu_body_two_items_0", com.pelbetro.store.R.layout.item_menu_body_two_items);
            sKeys.put("layout/item_menu_change_language_0", com.pelbetro.store.R.layout.item_menu_change_language);
            sKeys.put("layout/item_menu_dev_0", com.pelbetro.store.R.layout.item_menu_dev);
            sKeys.put("layout/item_menu_footer_0", com.pelbetro.store.R.layout.item_menu_footer);
            sKeys.put("layout/item_menu_orders_0", com.pelbetro.store.R.layout.item_menu_orders);
            sKeys.put("layout/item_menu_postal_code_0", com.pelbetro.store.R.layout.item_menu_postal_code);
            sKeys.put("layout/item_menu_support_0", com.pelbetro.store.R.layout.item_menu_support);
            sKeys.put("layout/item_message_preferences_0", com.pelbetro.store.R.layout.item_message_preferences);
            sKeys.put("layout/item_new_in_0", com.pelbetro.store.R.layout.item_new_in);
            sKeys.put("layout/item_order_details_0", com.pelbetro.store.R.layout.item_order_details);
            sKeys.put("layout/item_order_details_additional_info_0", com.pelbetro.store.R.layout.item_order_details_additional_info);
            sKeys.put("layout/item_pending_comments_post_social_0", com.pelbetro.store.R.layout.item_pending_comments_post_social);
            sKeys.put("layout/item_pre_requisites_0", com.pelbetro.store.R.layout.item_pre_requisites);
            sKeys.put("layout/item_pre_requisites_checked_0", com.pelbetro.store.R.layout.item_pre_requisites_checked);
            sKeys.put("layout/item_product_favourite_history_0", com.pelbetro.store.R.layout.item_product_favourite_history);
            sKeys.put("layout/item_product_list_0", com.pelbetro.store.R.layout.item_product_list);
            sKeys.put("layout/item_product_post_social_0", com.pelbetro.store.R.layout.item_product_post_social);
            sKeys.put("layout/item_recomended_search_0", com.pelbetro.store.R.layout.item_recomended_search);
            sKeys.put("layout/item_search_list_0", com.pelbetro.store.R.layout.item_search_list);
            sKeys.put("layout/item_shipping_address_0", com.pelbetro.store.R.layout.item_shipping_address);
            sKeys.put("layout/item_social_post_0", com.pelbetro.store.R.layout.item_social_post);
            sKeys.put("layout/item_social_post_vertical_0", com.pelbetro.store.R.layout.item_social_post_vertical);
            sKeys.put("layout/item_social_post_video_0", com.pelbetro.store.R.layout.item_social_post_video);
            sKeys.put("layout/item_social_post_video_vertical_0", com.pelbetro.store.R.layout.item_social_post_video_vertical);
            sKeys.put("layout/item_social_profile_products_0", com.pelbetro.store.R.layout.item_social_profile_products);
            // Last key. HashMap.put replaces the value of an existing key, so a tag string entered
            // twice would keep only the later resource id.
            sKeys.put("layout/item_sort_list_0", com.pelbetro.store.R.layout.item_sort_list);
        }
    }
}
