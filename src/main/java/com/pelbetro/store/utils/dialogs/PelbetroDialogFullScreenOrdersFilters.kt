/*
 * Shows a full-screen dialog for choosing order filters by date range, price range, status, origin
 * and sort order, and reports the chosen values through a callback. The constructor turns the
 * incoming filter strings into checked radio buttons, slider thumbs and date labels. Each listener
 * callback then writes the matching private filter field and an "active" flag. Those flags feed
 * updateClearButton(), which enables the clear action while any filter is set and, after a user
 * change, enables the apply button. Date state is split between a custom range (startDate/endDate)
 * and a preset range (selectedStartDate/selectedEndDate), which updateDateFilterUi() reconciles
 * into labels and styles; pressing apply converts the fields and calls the AllowClickListener
 * before dismissing.
 */
package com.pelbetro.store.utils.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.DialogFullFilterBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.collapse
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import io.apptik.widget.MultiSlider
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Acts as its own click, slider and radio-group listener, so every handler tells its events apart
 * by the view or group that fired. The filter* fields hold what is sent on apply. The active
 * flags, priceChanged and hasDateFilter only decide whether the clear and apply buttons respond.
 */
class PelbetroDialogFullScreenOrdersFilters : Dialog,
    BasePelbetroFullScreenDialog,
    View.OnClickListener,
    MultiSlider.OnThumbValueChangeListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Both the back arrow and the system back key pass 0; no other value is passed in this class.
     */
    interface CancelClickListener {
        fun onCancelClick(result: Int)
    }

    /**
     * Called once when apply is pressed, with the end date before the start date. Dates use the
     * dd-MM-yyyy pattern and a null argument means that filter is not set. The two prices are
     * either both null or both set.
     */
    interface AllowClickListener {
        fun onAllowClick(
            filterEndDate: String?,
            filterStartDate: String?,
            filterOrigin: String?,
            filterSortField: String?,
            filterSortDirection: String?,
            filterStatus: String?,
            filterMaxPrice: Double?,
            filterMinPrice: Double?
        )
    }

    /**
     * Bound in the constructor before any other view access; every handler reads its views through
     * it.
     */
    internal lateinit var binding: DialogFullFilterBinding
    private lateinit var allowClickListener: AllowClickListener
    private lateinit var cancelClickListener: CancelClickListener
    /**
     * Holds the same listener as cancelClickListener; onBackPressed() dismisses the dialog
     * directly only when this is null.
     */
    private var backClickListener: CancelClickListener? = null

    /**
     * Values handed to onAllowClick(). The radio handlers rewrite status, origin and sort as the
     * user picks them, while dates and prices are computed only when apply is pressed.
     */
    private var filterEndDate: String? = null
    private var filterStartDate: String? = null
    private var filterOrigin: String? = null
    private var filterSortField: String? = null
    private var filterSortDirection: String? = null
    private var filterStatus: String? = null
    private var filterMaxPrice: Double? = null
    private var filterMinPrice: Double? = null

    /**
     * Record which date preset button is highlighted; setDatePresetState() leaves at most one of
     * them true.
     */
    private var todayButtonSelected = false
    private var weekButtonSelected = false
    private var monthButtonSelected = false
    /**
     * True only while the date subtitle shows a custom start-end range; updateDateFilterUi() sets
     * it and the preset paths reset it to false.
     */
    internal var dateFilterActive = false
    private var priceChanged = false
    private var statusFilterActive = false
    private var originFilterActive = false
    private var sortFilterActive = false
    /**
     * True when a date range, custom or preset, will be sent on apply; it also keeps the clear
     * action available.
     */
    internal var hasDateFilter = false
    /**
     * Apply stays disabled until updateClearButton(true) sets this after a change; after the
     * constructor, nothing in this class sets it back to false.
     */
    private var applyEnabled = false

    private val compositeDisposable = CompositeDisposable()
    /**
     * Today's date at the fixed UTC+01:00 offset, taken once when the dialog is built. Presets and
     * the end picker's upper bound use this value for the dialog's whole lifetime.
     */
    private val today = LocalDate.now(ZoneId.of("UTC+01:00"))
    /**
     * Range assumed when no start or end date is given: the two months ending today. Matching a
     * preset and clearing both restore startDate and endDate to these values.
     */
    private val defaultStartDate = today.minusMonths(2)
    private val defaultEndDate = today
    private var currency: String = ""
    /**
     * Pattern for parsing incoming dates; the apply handler formats outgoing dates with the same
     * pattern, so the values round-trip.
     */
    private val dateParseFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    private val dayNameFormatter = DateTimeFormatter.ofPattern("E")
    private val monthNameFormatter = DateTimeFormatter.ofPattern("MMM")
    private val dayOfMonthFormatter = DateTimeFormatter.ofPattern("dd")
    /**
     * Last slider values as Int strings, written only by onValueChanged(). They are compared as
     * strings against the limits to tell whether the price was changed.
     */
    var maxPriceText: String = ""
    var minPriceText: String = ""
    /**
     * Slider bounds read from preferences. The minimum is rounded and the maximum is rounded up,
     * so stored values 12.4 and 99.2 become 12 and 100.
     */
    var minPriceLimit: Int = 0
    var maxPriceLimit: Int = 0
    /**
     * Custom range chosen with the date pickers, or the two-month default. Both are assigned in
     * the constructor before updateDateFilterUi() reads them.
     */
    internal lateinit var startDate: LocalDate
    internal lateinit var endDate: LocalDate
    /**
     * Range of the highlighted preset button, or null when no preset is selected. When set, it
     * takes precedence over startDate and endDate on apply.
     */
    internal var selectedStartDate: LocalDate? = null
    internal var selectedEndDate: LocalDate? = null
    /**
     * Maps each section's expandable content to its clickable header; toggleExpandable() walks the
     * map to collapse every section other than the tapped one.
     */
    private lateinit var filterLayouts: Map<View, LinearLayout>

    constructor(
        activity: MainActivity,
        themeResId: Int,
        layoutId: Int?,
        allowClickListener: AllowClickListener,
        cancelClickListener: CancelClickListener,
        filterEndDate: String?,
        filterStartDate: String?,
        filterOrigin: String?,
        filterSortField: String?,
        filterSortDirection: String?,
        filterStatus: String?,
        filterMaxPrice: Double?,
        filterMinPrice: Double?,
        currency: String?
    ) : super(activity, themeResId) {

        // Clears the window background so only the inflated layout is drawn.
        window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val inflater = layoutInflater
        // Inflated without a parent and bound, so binding.root becomes the dialog content.
        inflater.inflate(R.layout.dialog_full_filter, null, false).let {
            binding = DialogFullFilterBinding.bind(it)
            setContentView(binding.root)
        }
        // Pans the window instead of resizing it when the soft keyboard opens.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        this.allowClickListener = allowClickListener
        this.cancelClickListener = cancelClickListener
        this.backClickListener = cancelClickListener
        if (currency != null) this.currency = currency

        // Maps the incoming sort pair to a radio button. DATE or VALUE with ASC picks the
        // ascending button and any other direction picks descending. An unknown or null field
        // falls back to date descending, the same button the handler treats as no sort.
        val sortView = when (filterSortField) {
            "DATE" -> {
                when (filterSortDirection) {
                    "ASC" -> binding.separatorSortFilterOrders.dateAsc
                    else -> binding.separatorSortFilterOrders.dateDesc
                }
            }
            "VALUE" -> {
                when (filterSortDirection) {
                    "ASC" -> binding.separatorSortFilterOrders.totalAsc
                    else -> binding.separatorSortFilterOrders.totalDesc
                }
            }
            else -> binding.separatorSortFilterOrders.dateDesc
        }
        // The listener is attached before check(), so when check() changes the selection,
        // onCheckedChanged() fills the sort fields and subtitle. Origin and status follow the same
        // order.
        binding.separatorSortFilterOrders.myRadioGroup.setOnCheckedChangeListener(this)
        binding.separatorSortFilterOrders.myRadioGroup.check(sortView.id)

        binding.separatorTotalFilterOrders.rangeSlider.setOnThumbValueChangeListener(this@PelbetroDialogFullScreenOrdersFilters)
        // Initial thumb positions: an incoming price truncated to Int, or the stored limit when no
        // price filter was passed.
        val startThumbIndex = filterMinPrice?.toInt()
            ?: PelbetroStoreApplication.prefs.getString("PRICE_MIN_ORDERS", "").toFloat()
                .roundToInt()
        val endThumbIndex = filterMaxPrice?.toInt()
            ?: ceil(PelbetroStoreApplication.prefs.getString("PRICE_MAX_ORDERS", "").toDouble())
                .toInt()
        // Same conversions as the thumb defaults above, so unfiltered thumbs sit exactly on the
        // limits.
        minPriceLimit = PelbetroStoreApplication.prefs
            .getString("PRICE_MIN_ORDERS", "").toFloat().roundToInt()
        maxPriceLimit =
            ceil(PelbetroStoreApplication.prefs.getString("PRICE_MAX_ORDERS", "").toDouble())
                .toInt()
        // Edge labels show the full limits with the currency, whatever the thumb positions are.
        binding.separatorTotalFilterOrders.rangeMin.text = "$minPriceLimit ${currency}"
        binding.separatorTotalFilterOrders.rangeMax.text = "$maxPriceLimit ${currency}"
        binding.separatorTotalFilterOrders.rangeSlider.apply {
            setMin(minPriceLimit)
            getThumb(0).setValue(startThumbIndex)
            setMax(maxPriceLimit)
            getThumb(1).setValue(endThumbIndex)
        }

        // Origin codes map to their radio buttons; null or an unknown code selects the all-origins
        // button.
        val originView = when (filterOrigin) {
            "ONLINE" -> binding.separatorOriginFilterOrders.originStore
            "VOODOO" -> binding.separatorOriginFilterOrders.originVending
            "SPORT_EVENTS" -> binding.separatorOriginFilterOrders.originEvents
            "GOLDEN" -> binding.separatorOriginFilterOrders.originGolden
            else -> binding.separatorOriginFilterOrders.originAll
        }
        binding.separatorOriginFilterOrders.myRadioGroupOrigin.setOnCheckedChangeListener(this@PelbetroDialogFullScreenOrdersFilters)
        binding.separatorOriginFilterOrders.myRadioGroupOrigin.check(originView.id)
        // Each specific origin button is shown only when its preference flag is true; originAll is
        // not affected here.
        binding.separatorOriginFilterOrders.originVending.visibility =
            if (PelbetroStoreApplication.prefs.getBoolean("ORDERS_ORIGIN_VOODOO", false)) View.VISIBLE
            else View.GONE
        binding.separatorOriginFilterOrders.originStore.visibility =
            if (PelbetroStoreApplication.prefs.getBoolean("ORDERS_ORIGIN_STORE", false)) View.VISIBLE
            else View.GONE
        binding.separatorOriginFilterOrders.originEvents.visibility =
            if (PelbetroStoreApplication.prefs.getBoolean("ORDERS_ORIGIN_EVENTS", false)) View.VISIBLE
            else View.GONE
        binding.separatorOriginFilterOrders.originGolden.visibility =
            if (PelbetroStoreApplication.prefs.getBoolean("ORDERS_ORIGIN_GOLDEN", false)) View.VISIBLE
            else View.GONE

        // Status codes map to their radio buttons; null or an unknown code selects the
        // all-statuses button.
        val statusView = when (filterStatus) {
            "AWAITING_PROCESS" -> binding.separatorStatusFilterOrders.statusAwait
            "AWAITING_PAYMENT" -> binding.separatorStatusFilterOrders.statusAwaitPayments
            "PROCESSING" -> binding.separatorStatusFilterOrders.statusProcess
            "CANCELLED" -> binding.separatorStatusFilterOrders.statusCancel
            "READY_FOR_SHIPPING" -> binding.separatorStatusFilterOrders.statusReady
            "SHIPPED" -> binding.separatorStatusFilterOrders.statusSent
            else -> binding.separatorStatusFilterOrders.statusAll
        }

        binding.separatorStatusFilterOrders.myRadioGroupStatus.setOnCheckedChangeListener(this@PelbetroDialogFullScreenOrdersFilters)
        binding.separatorStatusFilterOrders.myRadioGroupStatus.check(statusView.id)

        // The incoming start date must match dd-MM-yyyy or parse throws. A start date alone is
        // enough to mark a date filter, and its label is filled in.
        if (filterStartDate != null) {
            startDate = LocalDate.parse(filterStartDate, dateParseFormatter)
            setDateText(binding.separatorDateFilterOrders.selectInitDate, startDate)
            hasDateFilter = true
        } else {
            startDate = defaultStartDate
        }

        // An end date fills its label but does not raise hasDateFilter here; the check after
        // updateDateFilterUi() covers that.
        if (filterEndDate != null) {
            endDate = LocalDate.parse(filterEndDate, dateParseFormatter)
            setDateText(binding.separatorDateFilterOrders.selectEndDate, endDate)
        } else {
            endDate = defaultEndDate
        }

        // Detects a range that ends today and starts today, one week back or one month back. Such
        // a range moves into the selected preset fields and the custom range returns to the
        // default. For example, a start one week before today with end today gives
        // selectedStartDate = today minus one week, and updateDateFilterUi() then highlights the
        // week button.
        if (startDate == today && endDate == today
            || startDate == today.minusWeeks(1) && endDate == today
            || startDate == today.minusMonths(1) && endDate == today
        ) {
            selectedStartDate = startDate
            selectedEndDate = endDate
            startDate = defaultStartDate
            endDate = defaultEndDate
        }
        // Highlights a matching preset or writes the custom-range subtitle, then styles the date
        // labels.
        updateDateFilterUi()

        // Any non-default custom range or any preset range counts as a date filter, which also
        // covers an end date given without a start date.
        if (startDate != defaultStartDate || endDate != defaultEndDate || selectedStartDate != null || selectedEndDate != null) {
            hasDateFilter = true
        }

        filterLayouts = mapOf(
            binding.separatorDateFilterOrders.dateExpandable to binding.llFilterOrdersDate,
            binding.separatorTotalFilterOrders.totalExpandable to binding.llFilterOrdersTotal,
            binding.separatorStatusFilterOrders.statusExpandable to binding.llFilterOrdersStatus,
            binding.separatorOriginFilterOrders.originExpandable to binding.llFilterOrdersOrigin,
            binding.separatorSortFilterOrders.sortExpandable to binding.llFilterOrdersSort
        )
        // Header taps reach onClick(), which expands or collapses the matching section.
        filterLayouts.forEach { it.value.setOnClickListener(this) }
        binding.separatorDateFilterOrders.selectInitDate.setOnClickListener(this)
        binding.separatorDateFilterOrders.selectEndDate.setOnClickListener(this)
        binding.separatorDateFilterOrders.buttonToday.setOnClickListener(this)
        binding.separatorDateFilterOrders.buttonWeek.setOnClickListener(this)
        binding.separatorDateFilterOrders.buttonMonth.setOnClickListener(this)
        binding.backScreenFilterOrders.setOnClickListener(this)
        // Sets the clear action from the flags gathered above.
        updateClearButton()
        // The check() calls and updateDateFilterUi() above can go through updateClearButton(true),
        // which sets applyEnabled. Resetting it here keeps apply disabled until the user changes
        // something.
        applyEnabled = false
        updateApplyButton()
    }

    /**
     * Ignores repeated show() calls while the dialog is already visible.
     */
    override fun show() {
        if (isShowing) return
        super.show()
    }

    /**
     * Serves all three radio groups, told apart by the group argument. Each branch writes its
     * filter field, its header subtitle and its active flag, then enables apply.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (group == binding.separatorSortFilterOrders.myRadioGroup) {

            when (checkedId) {
                binding.separatorSortFilterOrders.dateAsc.id -> {
                    filterSortField = "DATE"
                    filterSortDirection = "ASC"
                }
                // Date descending is the default order, so it sends no sort field and no
                // direction.
                binding.separatorSortFilterOrders.dateDesc.id -> {
                    filterSortField = null
                    filterSortDirection = null
                }
                binding.separatorSortFilterOrders.totalAsc.id -> {
                    filterSortField = "VALUE"
                    filterSortDirection = "ASC"
                }
                binding.separatorSortFilterOrders.totalDesc.id -> {
                    filterSortField = "VALUE"
                    filterSortDirection = "DESC"
                }
            }
            // Sort counts as active for every choice except the default date descending.
            sortFilterActive = checkedId != binding.separatorSortFilterOrders.dateDesc.id
            // Either ascending choice shows the ascending icon; both descending choices show the
            // descending icon.
            val drawable = if (checkedId == binding.separatorSortFilterOrders.dateAsc.id || checkedId == binding.separatorSortFilterOrders.totalAsc.id) {
                context.getDrawable(R.drawable.ic_sort_ascending)
            } else { context.getDrawable(R.drawable.ic_sortdescending)
            }
            // The subtitle names the sorted field, date or total, and the icon beside it shows the
            // direction.
            binding.subtitleFilterOrdersSort.text = if (checkedId == binding.separatorSortFilterOrders.dateAsc.id || checkedId == binding.separatorSortFilterOrders.dateDesc.id) {
                context.getString(R.string.title_filter_orders_date)
            } else { context.getString(R.string.title_filter_orders_total)
            }
            binding.subtitleFilterOrdersSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,null)
            updateClearButton(true)
        } else if (group == binding.separatorOriginFilterOrders.myRadioGroupOrigin) {
            // Origin codes match the ones the constructor reads, so a value passed in comes back
            // unchanged; the subtitle copies the button's own text.
            when (checkedId) {
                binding.separatorOriginFilterOrders.originAll.id -> {
                    binding.subtitleFilterOrdersOrigin.text = binding.separatorOriginFilterOrders.originAll.text.toString()
                    filterOrigin = null
                }
                binding.separatorOriginFilterOrders.originEvents.id -> {
                    binding.subtitleFilterOrdersOrigin.text = binding.separatorOriginFilterOrders.originEvents.text.toString()
                    filterOrigin = "SPORT_EVENTS"
                }
                binding.separatorOriginFilterOrders.originStore.id -> {
                    binding.subtitleFilterOrdersOrigin.text = binding.separatorOriginFilterOrders.originStore.text.toString()
                    filterOrigin = "ONLINE"
                }
                binding.separatorOriginFilterOrders.originVending.id -> {
                    binding.subtitleFilterOrdersOrigin.text = binding.separatorOriginFilterOrders.originVending.text.toString()
                    filterOrigin = "VOODOO"
                }
                binding.separatorOriginFilterOrders.originGolden.id -> {
                    binding.subtitleFilterOrdersOrigin.text = binding.separatorOriginFilterOrders.originGolden.text.toString()
                    filterOrigin = "GOLDEN"
                }
            }
            // Active exactly when any origin other than all is checked.
            originFilterActive = !binding.separatorOriginFilterOrders.originAll.isChecked
            updateClearButton(true)
        } else if (group == binding.separatorStatusFilterOrders.myRadioGroupStatus) {
            // Status codes match the constructor's mapping, and the subtitle copies the checked
            // button's text.
            when (checkedId) {
                binding.separatorStatusFilterOrders.statusAll.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusAll.text.toString()
                    filterStatus = null
                }
                binding.separatorStatusFilterOrders.statusAwait.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusAwait.text.toString()
                    filterStatus = "AWAITING_PROCESS"
                }
                binding.separatorStatusFilterOrders.statusAwaitPayments.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusAwaitPayments.text.toString()
                    filterStatus = "AWAITING_PAYMENT"
                }
                binding.separatorStatusFilterOrders.statusCancel.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusCancel.text.toString()
                    filterStatus = "CANCELLED"
                }
                binding.separatorStatusFilterOrders.statusProcess.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusProcess.text.toString()
                    filterStatus = "PROCESSING"
                }
                binding.separatorStatusFilterOrders.statusReady.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusReady.text.toString()
                    filterStatus = "READY_FOR_SHIPPING"
                }
                binding.separatorStatusFilterOrders.statusSent.id -> {
                    binding.subtitleFilterOrdersStatus.text = binding.separatorStatusFilterOrders.statusSent.text.toString()
                    filterStatus = "SHIPPED"
                }
            }
            statusFilterActive = !binding.separatorStatusFilterOrders.statusAll.isChecked
            updateClearButton(true)
        }
    }

    /**
     * Dispatches every click by comparing the view. The clear and apply branches run only while
     * updateClearButton() and updateApplyButton() have attached this listener to those buttons.
     */
    override fun onClick(v: View) = when {
        // Restores every section to its default. Checking the default radio buttons also runs
        // onCheckedChanged(), which nulls those fields again and lowers their active flags.
        v == binding.ordersClear -> with(binding) {
            filterSortField = null
            filterSortDirection = null
            separatorSortFilterOrders.dateDesc.isChecked = true
            // Thumbs return to the slider limits, and priceChanged is reset explicitly below.
            separatorTotalFilterOrders.rangeSlider.apply {
                getThumb(0).setValue(minPriceLimit)
                getThumb(1).setValue(maxPriceLimit)
            }
            filterOrigin = null
            separatorOriginFilterOrders.originAll.isChecked = true
            filterStatus = null
            separatorStatusFilterOrders.statusAll.isChecked = true
            resetDateLabels()
            // With a null button this unhighlights every preset, clears the selected range and
            // lowers hasDateFilter. updateDate is false because updateDateFilterUi() runs once at
            // the end.
            setDatePresetState(null, false)
            selectedStartDate = null
            selectedEndDate = null
            startDate = defaultStartDate
            endDate = defaultEndDate
            hasDateFilter = false
            dateFilterActive = false
            priceChanged = false
            updateDateFilterUi()
            // Passes true so apply becomes enabled and the cleared state can be sent.
            updateClearButton(true)
        }
        // Each header tap toggles its own section and collapses the others.
        v == binding.llFilterOrdersDate -> binding.llFilterOrdersDate.toggleExpandable(binding.separatorDateFilterOrders.dateExpandable)
        v == binding.llFilterOrdersTotal -> binding.llFilterOrdersTotal.toggleExpandable(binding.separatorTotalFilterOrders.totalExpandable)
        v == binding.llFilterOrdersStatus -> binding.llFilterOrdersStatus.toggleExpandable(binding.separatorStatusFilterOrders.statusExpandable)
        v == binding.llFilterOrdersOrigin -> binding.llFilterOrdersOrigin.toggleExpandable(binding.separatorOriginFilterOrders.originExpandable)
        v == binding.llFilterOrdersSort -> binding.llFilterOrdersSort.toggleExpandable(binding.separatorSortFilterOrders.sortExpandable)
        // Tapping the highlighted preset again unselects it, which clears the preset range and
        // lowers hasDateFilter; tapping any other preset selects that one.
        v == binding.separatorDateFilterOrders.buttonToday -> {
            if (todayButtonSelected) {
                setDatePresetState(null)
            } else {
                selectDatePreset(binding.separatorDateFilterOrders.buttonToday)
            }
        }
        v == binding.separatorDateFilterOrders.buttonWeek -> {
            if (weekButtonSelected) {
                setDatePresetState(null)
            } else {
                selectDatePreset(binding.separatorDateFilterOrders.buttonWeek)
            }
        }
        v == binding.separatorDateFilterOrders.buttonMonth -> {
            if (monthButtonSelected) {
                setDatePresetState(null)
            } else {
                selectDatePreset(binding.separatorDateFilterOrders.buttonMonth)
            }
        }
        v == binding.separatorDateFilterOrders.selectInitDate -> {
            // DatePickerDialog months are zero-based, hence monthValue - 1 for the initial value
            // and month + 1 in the callback; for example, LocalDate month 3 opens as picker month
            // 2.
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    // Picked start date replaces the current range start
                    startDate = LocalDate.of(year, month + 1, dayOfMonth)
                    setDateText(binding.separatorDateFilterOrders.selectInitDate, startDate)
                    hasDateFilter = true
                    updateDateFilterUi()
                },
                startDate.year,
                startDate.monthValue - 1,
                startDate.dayOfMonth
            ).run {
                // The upper bound is the current end date, so the start cannot be picked after it.
                datePicker.maxDate = toCalendar(endDate).timeInMillis
                show()
            }
        }
        v == binding.separatorDateFilterOrders.selectEndDate -> {
            // The end picker opens on the current end date and uses the same zero-based month
            // conversion.
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    // Picked end date replaces the current range end
                    endDate = LocalDate.of(year, month + 1, dayOfMonth)
                    setDateText(binding.separatorDateFilterOrders.selectEndDate, endDate)
                    hasDateFilter = true
                    updateDateFilterUi()
                },
                endDate.year,
                endDate.monthValue - 1,
                endDate.dayOfMonth
            ).run {
                // The end date is bounded by the current start below and by today above.
                datePicker.maxDate = toCalendar(defaultEndDate).timeInMillis
                datePicker.minDate = toCalendar(startDate).timeInMillis
                show()
            }
        }
        // Reachable only after applyEnabled was set, since updateApplyButton() attaches the
        // listener only then.
        v == binding.buttonScreenFilterOrders -> {
            if (hasDateFilter) {
                // A preset range wins over the custom one. The pattern has no time fields, so
                // LocalTime.MIN and MAX do not change the output, and both dates come out as
                // dd-MM-yyyy.
                this.filterStartDate =
                    LocalDateTime.of(selectedStartDate ?: startDate, LocalTime.MIN)
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                this.filterEndDate = LocalDateTime.of(selectedEndDate ?: endDate, LocalTime.MAX)
                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
            } else {
                this.filterStartDate = null
                this.filterEndDate = null
            }
            // Prices are sent only when a thumb is away from its limit, and then both are sent
            // together. The comparison is on strings, so minPriceText must hold the Int form
            // written by onValueChanged(), for example "10".
            if (maxPriceLimit.toString() != maxPriceText || minPriceLimit.toString() != minPriceText) {
                this.filterMaxPrice = maxPriceText.toDouble()
                this.filterMinPrice = minPriceText.toDouble()
            } else {
                this.filterMaxPrice = null
                this.filterMinPrice = null
            }
            allowClickListener.onAllowClick(
                filterEndDate,
                filterStartDate,
                filterOrigin,
                filterSortField,
                filterSortDirection,
                filterStatus,
                filterMaxPrice,
                filterMinPrice
            )
            // Closes the dialog only after the callback has run.
            super.dismiss()
        }
        v == binding.backScreenFilterOrders -> {
            // Reports cancellation with 0 and closes without sending any filter.
            cancelClickListener.onCancelClick(0)
            super.dismiss()
        }
        else -> Unit
    }

    /**
     * Index 0 is the low thumb and any other index updates the high thumb. The subtitle shows both
     * values. priceChanged becomes true as soon as either value differs from its limit; for
     * example, limits 0 and 100 with thumbs at 10 and 100 give true.
     */
    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
        if (thumbIndex == 0) {
            minPriceText = value.toString()
        } else {
            maxPriceText = value.toString()
        }
        binding.subtitleFilterOrdersTotal.text = "$minPriceText $currency - $maxPriceText $currency"
        priceChanged = maxPriceLimit.toString() != maxPriceText || minPriceLimit.toString() != minPriceText
        updateClearButton(true)
    }

    /**
     * Gives the sections accordion behaviour: opening one collapses all the others, and tapping an
     * open section closes it.
     */
    private fun LinearLayout.toggleExpandable(child: View) {
        val dialogContext = this@PelbetroDialogFullScreenOrdersFilters.context
        val show = child.visibility != View.VISIBLE
        if (show) {
            // Opening waits 400 ms on the main looper before showing the content, while closing
            // runs at once through collapse().
            Handler(Looper.getMainLooper()).postDelayed({
                child.visibility = View.VISIBLE
            }, 400)
        } else {
            collapse(child)
        }
        // The bottom divider is shown only while the sort section is open.
        binding.lastSeparator.divider.visibility =
            if (this == binding.llFilterOrdersSort && show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Each header layout must hold its label TextView at child 0 and its chevron ImageView at
        // child 2, or these casts throw.
        filterLayouts.forEach {
            if (it.value != this) {
                collapse(it.key)
                val image = it.value.getChildAt(2) as ImageView
                image.setImageResource(R.drawable.ic_chevron_down)
                val label = it.value.getChildAt(0) as TextView
                label.typeface = ResourcesCompat.getFont(dialogContext, R.font.proxima_nova)
            }
        }
        // The tapped header's chevron points up and its label turns semibold while its section is
        // open.
        val image = this.getChildAt(2) as ImageView
        image.setImageResource(if (show) R.drawable.ic_chevron_top else R.drawable.ic_chevron_down)
        val label = this.getChildAt(0) as TextView
        label.typeface =
            ResourcesCompat.getFont(dialogContext, if (show) R.font.proxima_nova_semibold else R.font.proxima_nova)
    }

    /**
     * Active text is semibold in the given color; inactive text uses the regular font.
     */
    private fun TextView.applyTextStyle(colorRes: Int, isBold: Boolean) {
        val dialogContext = this@PelbetroDialogFullScreenOrdersFilters.context
        setTextColor(dialogContext.getColor(colorRes))
        typeface = ResourcesCompat.getFont(
            dialogContext,
            if (isBold) R.font.proxima_nova_semibold else R.font.proxima_nova
        )
    }

    /**
     * Swaps the background drawable and then applies the matching text style.
     */
    private fun TextView.applyBackgroundStyle(backgroundRes: Int, colorRes: Int, isBold: Boolean) {
        background = this@PelbetroDialogFullScreenOrdersFilters.context.resources.getDrawable(backgroundRes)
        applyTextStyle(colorRes, isBold)
    }

    /**
     * Clear is clickable only while a filter flag is set; removing the listener is what disables
     * it, and the color only signals the state. Date state is read through hasDateFilter, not
     * dateFilterActive. Callers pass true after a change, which also enables apply.
     */
    private fun updateClearButton(updateApply: Boolean = false) {
        if (hasDateFilter || priceChanged || originFilterActive || sortFilterActive || statusFilterActive) {
            binding.ordersClear.setOnClickListener(this)
            binding.ordersClear.applyTextStyle(R.color.sharp_night, true)
        } else {
            binding.ordersClear.setOnClickListener(null)
            binding.ordersClear.applyTextStyle(R.color.old_ravenn, false)
        }
        if (updateApply) {
            applyEnabled = true
            updateApplyButton()
        }
    }

    /**
     * Attaching or removing the click listener is what enables or disables apply; the background
     * color mirrors that state.
     */
    protected fun updateApplyButton() {
        binding.buttonScreenFilterOrders.setOnClickListener(if (this.applyEnabled) this else null)
        binding.buttonScreenFilterOrders.setBackgroundColor(
            context.getColor(
                if (this.applyEnabled) {
                    R.color.sharp_night
                } else {
                    R.color.old_ravenn
                }
            )
        )
    }

    /**
     * Called from updateDateFilterUi() when the selected range matches a preset. It selects the
     * button with updateDate false, which restyles it and refreshes the selected range without
     * calling back into updateDateFilterUi(), so no loop forms. The start and end labels return to
     * the select prompt because a preset is shown instead of custom dates.
     */
    private fun applyDatePreset(button: TextView, textRef: Int) {
        binding.subtitleFilterOrdersDate.text = context.getString(textRef)
        dateFilterActive = false
        selectDatePreset(button, updateDate = false)
        if (!dateFilterActive) {
            resetDateLabels()
        }
    }

    private fun resetDateLabels() {
        binding.separatorDateFilterOrders.selectInitDate.text = context.getString(R.string.filter_orders_date_label_select)
        binding.separatorDateFilterOrders.selectEndDate.text = context.getString(R.string.filter_orders_date_label_select)
    }

    /**
     * Highlights the given button and makes it the only selected preset. With updateDate true,
     * setDatePresetState() refreshes the UI first; the block below clears dateFilterActive and
     * refreshes once more, so the preset branch of updateDateFilterUi() applies.
     */
    private fun selectDatePreset(button: TextView, updateDate: Boolean = true) {
        with(binding) {
            if (separatorDateFilterOrders.buttonToday == button) {
                separatorDateFilterOrders.buttonToday.applyBackgroundStyle(
                    R.drawable.background_button_today_select,
                R.color.sharp_night,
                    true
                )
                setDatePresetState(separatorDateFilterOrders.buttonToday, updateDate)
            }
            if (separatorDateFilterOrders.buttonWeek == button) {
                separatorDateFilterOrders.buttonWeek.applyBackgroundStyle(
                    R.drawable.background_button_week_select,
                R.color.sharp_night,
                    true
                )
                setDatePresetState(separatorDateFilterOrders.buttonWeek, updateDate)
            }
            if (separatorDateFilterOrders.buttonMonth == button) {
                separatorDateFilterOrders.buttonMonth.applyBackgroundStyle(
                    R.drawable.background_button_month_select,
                R.color.sharp_night,
                    true
                )
                setDatePresetState(separatorDateFilterOrders.buttonMonth, updateDate)
            }
            if (updateDate) {
                dateFilterActive = false
                updateDateFilterUi()
            }
        }
    }

    /**
     * Unhighlights every preset except button and records which preset, if any, is now selected. A
     * selected preset sets the range: today runs from today to today, week from one week back to
     * today, month from one month back to today. With null, the range is cleared and hasDateFilter
     * lowered. A non-null button that is none of the three also clears the range but keeps
     * hasDateFilter.
     */
    private fun setDatePresetState(button: TextView?, updateDate: Boolean = true) {
        with(binding) {
            if (separatorDateFilterOrders.buttonToday != button) {
                separatorDateFilterOrders.buttonToday.applyBackgroundStyle(
                    R.drawable.background_button_today,
                    R.color.old_ravenn,
                    false
                )
            }
            if (separatorDateFilterOrders.buttonWeek != button) {
                separatorDateFilterOrders.buttonWeek.applyBackgroundStyle(
                    R.drawable.background_button_week,
                    R.color.old_ravenn,
                    false
                )
            }
            if (separatorDateFilterOrders.buttonMonth != button) {
                separatorDateFilterOrders.buttonMonth.applyBackgroundStyle(
                    R.drawable.background_button_month,
                    R.color.old_ravenn,
                    false
                )
            }
            todayButtonSelected = separatorDateFilterOrders.buttonToday == button
            weekButtonSelected = separatorDateFilterOrders.buttonWeek == button
            monthButtonSelected = separatorDateFilterOrders.buttonMonth == button
            if (todayButtonSelected || weekButtonSelected || monthButtonSelected) {
                selectedStartDate =
                    if (todayButtonSelected) today else {
                        if (weekButtonSelected) today.minusWeeks(1) else today.minusMonths(1)
                    }
                selectedEndDate = today
                hasDateFilter = true
            } else {
                selectedStartDate = null
                selectedEndDate = null
                if (button == null) hasDateFilter = false
            }
            if (updateDate) {
                updateDateFilterUi()
            }
        }
    }

    /**
     * Writes a label shaped as day name, month name and two-digit day, such as "Mon, Jan 05" for
     * the fifth. Both names use the default locale's short forms, with their first letter
     * title-cased.
     */
    internal fun setDateText(label: TextView, date: LocalDate) {
        var dayName = date.format(dayNameFormatter)
        if (dayName.isNotEmpty()) {
            dayName = dayName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        var monthName = date.format(monthNameFormatter)
        if (monthName.isNotEmpty()) {
            monthName = monthName.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        label.text = "$dayName, $monthName ${date.format(dayOfMonthFormatter)}"
    }

    /**
     * Checks the presets first, then the custom startDate to endDate range, and shows an empty
     * subtitle when there is no date filter. A custom range is displayed with the dd MMM yy
     * pattern on both ends. Labels and the calendar icon are then styled. Every call ends with
     * updateClearButton(true), so each path through here enables apply.
     */
    internal fun updateDateFilterUi() {
        with(binding) {
            if (hasDateFilter) {
                if (selectedStartDate == today && selectedEndDate == today) {
                    todayButtonSelected = true
                    val textRef = R.string.filter_orders_date_button_today
                    applyDatePreset(separatorDateFilterOrders.buttonToday, textRef)
                } else if (
                    selectedStartDate == today.minusWeeks(1) && selectedEndDate == today
                ) {
                    weekButtonSelected = true
                    val textRef = R.string.filter_orders_date_button_week
                    applyDatePreset(separatorDateFilterOrders.buttonWeek, textRef)
                } else if (
                    selectedStartDate == today.minusMonths(1) && selectedEndDate == today
                ) {
                    monthButtonSelected = true
                    val textRef = R.string.filter_orders_date_button_month
                    applyDatePreset(separatorDateFilterOrders.buttonMonth, textRef)
                } else {
                    val formatter = DateTimeFormatter.ofPattern("dd MMM yy")
                    subtitleFilterOrdersDate.text =
                        "${LocalDateTime.of(startDate, LocalTime.MIN).format(formatter)} - ${
                            LocalDateTime.of(endDate, LocalTime.MAX).format(formatter)
                        }"
                    dateFilterActive = true
                }
            } else {
                subtitleFilterOrdersDate.text = ""
            }
            if (dateFilterActive) {
                // Labels turn bold only after a date was picked, detected by their text differing
                // from the select prompt; the calendar icon darkens only when both dates are
                // picked.
                if (separatorDateFilterOrders.selectInitDate.text != context.getString(R.string.filter_orders_date_label_select)) {
                    separatorDateFilterOrders.selectInitDate.applyTextStyle(R.color.sharp_night, true)
                    if (separatorDateFilterOrders.selectEndDate.text != context.getString(R.string.filter_orders_date_label_select)) {
                        separatorDateFilterOrders.imgCalendar.setColorFilter(
                            context.getColor(R.color.sharp_night),
                            PorterDuff.Mode.SRC_IN
                        )
                        separatorDateFilterOrders.selectEndDate.applyTextStyle(R.color.sharp_night, true)
                    }
                }
                // A custom range replaces any highlighted preset.
                if (todayButtonSelected || weekButtonSelected || monthButtonSelected) {
                    setDatePresetState(null, false)
                }
            } else {
                // With no custom range shown, both labels and the calendar icon use the inactive
                // color.
                separatorDateFilterOrders.selectInitDate.applyTextStyle(R.color.old_ravenn, false)
                separatorDateFilterOrders.imgCalendar.setColorFilter(
                    context.getColor(R.color.old_ravenn),
                    PorterDuff.Mode.SRC_IN
                )
                separatorDateFilterOrders.selectEndDate.applyTextStyle(R.color.old_ravenn, false)
            }
            updateClearButton(true)
        }
    }

    /**
     * Because the dialog is cancelable, super.onBackPressed() cancels it. The cancel listener then
     * receives 0, or the dialog is dismissed directly when no listener is held.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backClickListener?.onCancelClick(0) ?: super.dismiss()
    }

    companion object {
        /**
         * Returns a Lazy that builds the dialog on first access. LazyThreadSafetyMode.NONE takes
         * no lock, so the value must be read from a single thread.
         */
        fun lazyFullScreenFilter(
            context: MainActivity,
            allowlistener: AllowClickListener,
            cancellistener: CancelClickListener,
            filterEndDate: String?,
            filterStartDate: String?,
            filterOrigin: String?,
            filterSortField: String?,
            filterSortDirection: String?,
            filterStatus: String?,
            filterMaxPrice: Double?,
            filterMinPrice: Double?,
            currency: String,
        ) =
            lazy(LazyThreadSafetyMode.NONE) {
                PelbetroDialogFullScreenOrdersFilters(
                    context,
                    R.style.FullScreenLoadingDialog,
                    R.layout.dialog_full_filter,
                    allowlistener,
                    cancellistener,
                    filterEndDate,
                    filterStartDate,
                    filterOrigin,
                    filterSortField,
                    filterSortDirection,
                    filterStatus,
                    filterMaxPrice,
                    filterMinPrice,
                    currency
                )
            }

        /**
         * Builds a Calendar in the default time zone for DatePicker bounds. clear() zeroes every
         * field, so the result is midnight of that day. The month is shifted to Calendar's
         * zero-based form, so LocalDate month 12 is set as 11.
         */
        fun toCalendar(date: LocalDate): Calendar {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(date.year, date.monthValue - 1, date.dayOfMonth)
            return calendar
        }
    }
}
