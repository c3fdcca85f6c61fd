/*
 * Shows and edits the notification preferences: a switch for device registration, a list of topic
 * toggles, and a save button that is enabled only while the screen differs from the last synced
 * snapshot. onResume subscribes to the view model's state stream, and render reacts to each state
 * by filling the adapter, taking the snapshot in oldListTopics, and toggling the loader, the
 * message banner and the disabling shadow. Topic taps (onBtnClick) and switch changes recompute
 * changedListTopics, and onClick sends the registration choice plus every topic value.
 * notificationMessageState, set by render, decides what a tap on the banner does.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.notifications.PreferenceValueBody
import com.pelbetro.store.comm.retrofit.dto.notifications.PreferenceValueDto
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentNotificationsPrefsBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewStates.*
import com.pelbetro.store.utils.DividerItemDecoration
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.GenericDialog
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.startAnimatable
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NotificationsPrefsFragment: BaseFragment<NotificationsPrefsFragmentViewModel, FragmentNotificationsPrefsBinding, NotificationsPrefsFragmentViewStates>(
        NotificationsPrefsFragmentViewModel::class.java),
        OnBackPressedListener, NotificationsPrefsAdapter.NotificationsPrefsClickListener, OnSingleClick, BaseToolbar, View.OnClickListener{

    /**
     * The STATE_ strings are the only values assigned to notificationMessageState; onSingleClick
     * compares against them to choose the banner's tap action.
     */
    companion object {
        val TAG = "NotificationsPrefsFragment"
        const val STATE_ENABLE_ALL= "STATE_ENABLE_ALL"
        const val STATE_DISABLE_REGISTED = "STATE_DISABLE_REGISTED"
        const val STATE_DISABLE_SO = "STATE_DISABLE_SO"
        const val STATE_DISABLE_GDPR = "STATE_GDPR"


        fun newInstance() =
            NotificationsPrefsFragment()
    }

    var infoPage: InfoPageEntity? = null
    private lateinit var notificationManager: NotificationManager
    /**
     * Starts as STATE_ENABLE_ALL, in which a banner tap does nothing until render assigns another
     * state.
     */
    private var notificationMessageState :String = STATE_ENABLE_ALL
    private lateinit var myLayoutManager: LinearLayoutManager
    private lateinit var notificationsPrefsAdapter: NotificationsPrefsAdapter
    override val layoutRes: Int
        get() = R.layout.fragment_notifications_prefs

    /**
     * Snapshot of the topic values last loaded or saved; changedListTopics compares listTopics
     * against it to decide whether saving is needed.
     */
    var oldListTopics: MutableList<PreferenceValueDto> =  mutableListOf()
    val listTopics: MutableList<PreferenceValueDto> = mutableListOf()
    var inLoading : Boolean = false
    /**
     * Both flags must be true for hideLoading to remove the loader; render sets each when the
     * matching request reports back.
     */
    var returnedHasDeviceRegisteredNotifications = true
    var returnedGetRemoteTopicsNotifications = true
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsPrefsBinding {
        return FragmentNotificationsPrefsBinding.inflate(inflater, container, false)
    }

    /**
     * Matches topics by id with a nested loop and clears sameValues on any differing value. Topics
     * whose id is missing from the snapshot are not counted as changes. Example: current
     * [{1,true},{2,false}] against snapshot [{1,true},{2,true}] differs on id 2, so it returns
     * true even if the switch matches the stored registration flag. It returns false only when all
     * values match and the switch equals prefs.isNotificationsRegistered.
     */
    private fun changedListTopics(): Boolean{
       var changed = true
       var sameValues = true
        listTopics.forEach { topic ->
            oldListTopics.forEach{
                if(topic.id == it.id)
                    if(topic.value != it.value) sameValues = false
            }

        }
        Timber.i("####NotificationPrefsFragment  changedListTopics ${sameValues} ${ PelbetroStoreApplication.prefs.isNotificationsRegistered} ${binding.switchPref.isChecked}")

       if (sameValues && PelbetroStoreApplication.prefs.isNotificationsRegistered == binding.switchPref.isChecked) changed = false
        return changed
    }

    /**
     * Copies each topic into a new PreferenceValueDto rather than storing the same objects,
     * because onBtnClick mutates listTopics entries in place; shared references would make the
     * snapshot always equal the current list.
     */
    fun fillOldListTopics() {
        oldListTopics.clear()
        listTopics.forEach {oldListTopics.add(PreferenceValueDto(it.id, it.value, it.description))}
    }


    /**
     * Posts to the UI thread and hides the loader only when both request flags are true. It resets
     * inLoading so a later showLoading can display the loader again.
     */
    fun hideLoading(){
        bindingAction {
            mCtx.postOnUiThread {
                if(returnedGetRemoteTopicsNotifications && returnedHasDeviceRegisteredNotifications
                ) {
                    binding.llLoaderPreRequirements.apply {
                        Timber.d("View hide $this $id")
                        this.visibility = View.GONE
                        inLoading = false
                    }
                }
            }
        }
    }
    /**
     * Unchecking the switch collapses the banner with the shadow shown (shadowVisible is
     * !isChecked), and each toggle re-evaluates whether the save button should be enabled.
     */
    fun registerListennerSwitch(){
        binding.switchPref.setOnCheckedChangeListener { button, isChecked ->
            collapse(binding.llMsgNotifications, !isChecked)
            binding.saveTopics.isEnabled = changedListTopics()
        }
    }
    /**
     * Runs on the main thread because onResume observes on AndroidSchedulers.mainThread, so the
     * looper-less Handler posts to the main looper. Every state, including ones handled by the
     * empty else, first refreshes the save button and schedules a NotificationsPrefsRunnable after
     * 500 ms.
     */
    private fun render(viewState: NotificationsPrefsFragmentViewStates) {
        binding.saveTopics.isEnabled = changedListTopics()
        Handler().postDelayed(NotificationsPrefsRunnable(this, 0), 500)
        when(viewState) {
            is GetTopicsNotifSuccess -> {
                returnedGetRemoteTopicsNotifications = true
                mCtx.runOnUiThread {
                    // Items are pushed to the adapter, and the snapshot refreshed, only while the
                    // list is visible; otherwise the old snapshot stays.
                    if(binding.rvNotificationsPrefs.isVisible) {
                        notificationsPrefsAdapter.setItems(listTopics)
                        fillOldListTopics()
                    }
                }
                hideLoading()
            }

            is GetTopicsNotifInsuccess ->{
                returnedGetRemoteTopicsNotifications = true
                hideLoading()
            }
            is ChangeTopicsNotifSuccess -> {
                // After a successful save the current values become the new baseline, so the save
                // button turns off on the next changedListTopics call.
                fillOldListTopics()
            }
            is ChangeTopicsNotifInsuccess -> {
               hideLoading()
            }
            is HasDeviceRegisteredNotifSuccess -> {
                returnedHasDeviceRegisteredNotifications = true
                // The switch is set from the stored flag before this call attaches its listener,
                // so this assignment does not trigger collapse or the save check through that
                // listener.
                binding.switchPref.isChecked = PelbetroStoreApplication.prefs.isNotificationsRegistered
                registerListennerSwitch()
            }
            is HasDeviceRegisteredNotifInsuccess -> {
                returnedHasDeviceRegisteredNotifications = true
                val title: String = mCtx.getString(R.string.notifications_error_title)
                val description: String = mCtx.getString(R.string.notifications_error_message)
                showAlert(title, description)
                hideLoading()
            }

            is RegisterDeviceNotifError -> {
                val title: String = mCtx.getString(R.string.notifications_error_title)
                val description: String = mCtx.getString(R.string.notifications_error_message)
                showAlert(title, description)
            }
            is UnregisterDeviceNotifError -> {
                val title: String = mCtx.getString(R.string.notifications_error_title)
                val description: String = mCtx.getString(R.string.notifications_error_message)
                showAlert(title, description)
            }

            is ActiveGDPRPushNotificationsInsuccess -> {
                val title: String = mCtx.getString(R.string.notifications_error_title)
                val description: String = mCtx.getString(R.string.notifications_error_message)
                showAlert(title, description)
                hideLoading()
            }
            is ShowMsgAppDisabled -> {
                // Registration disabled in the app: the banner collapses but the shadow stays over
                // the list.
                notificationMessageState = STATE_DISABLE_REGISTED
                collapse(binding.llMsgNotifications, true)
            }
            is ShowMsgSettingsDisabled -> {
                notificationMessageState = STATE_DISABLE_SO
                val msg: String = getString(R.string.notifications_push_settings_disable)
                showMessageNotifications(msg)
            }
            is ShowMsgGDPRDisabled -> {
                notificationMessageState = STATE_DISABLE_GDPR
                val msg: String = getString(R.string.notifications_push_gdpr_disable)
                showMessageNotifications(msg)
            }
            is HideMsg -> {
                // HideMsg and HideMsgShowListChannel both clear the tap action but differ in the
                // shadow: the first keeps the list shaded, the second uncovers it.
                notificationMessageState = STATE_ENABLE_ALL
                collapse(binding.llMsgNotifications, true)
            }
            is HideMsgShowListChannel -> {
                notificationMessageState = STATE_ENABLE_ALL
                collapse(binding.llMsgNotifications, false)
            }

            else -> {}
        }
    }

    /**
     * Builds the argument bundle GenericDialog reads: title, message, an OK button labelled with
     * general_ok, and no cancel button.
     */
    private fun showAlert(title: String, description: String){
        val b = Bundle()
        b.putString("TITLE_DIALOG", title)
        b.putString("MESSAGE_DIALOG", description)
        b.putString("TEXT_BUTTON_OK_DIALOG", getString(R.string.general_ok))
        b.putBoolean("SHOW_BUTTON_OK_DIALOG", true)
        b.putBoolean("SHOW_BUTTON_CANCEL_DIALOG", false)
        GenericDialog.newInstance(mCtx, mCtx, b, null).show()

    }

    /**
     * Always shows the shadow. If the banner is already on screen, the text is swapped between a
     * 150 ms fade-out and fade-in; otherwise the banner is expanded from zero height and the text
     * set.
     */
    private fun showMessageNotifications(message: String) {
        mCtx.runOnUiThread {
            binding.shadowDisable.apply {
                Timber.d("View show $this $id")
                this.visibility = View.VISIBLE
            }
            if(binding.llMsgNotifications.isShown) {
                val alpha = AlphaAnimation(1f, 0f);
                alpha.duration = 150;
                alpha.fillAfter = true;
                binding.msgNotifications.startAnimation(alpha);
                binding.msgNotifications.text = message
                val alphaIn = AlphaAnimation(0f, 1f);
                alphaIn.duration = 150;
                alphaIn.fillAfter = true;
                binding.msgNotifications.startAnimation(alphaIn);
            }
            else {
                expand(binding.llMsgNotifications)
                binding.msgNotifications.text = message
            }
        }
    }

    /**
     * Sets the shadow first, then shrinks v from its current measured height to zero and makes it
     * GONE on the final frame. Example: a 200 px view is 100 px tall at interpolatedTime 0.5.
     */
    fun collapse(v: View, shadowVisible : Boolean) {
        mCtx.runOnUiThread {
        if(shadowVisible){
            binding.shadowDisable.apply {
                Timber.d("View show $this $id")
                this.visibility = View.VISIBLE
            }
        }
        else
        {
            binding.shadowDisable.apply {
                Timber.d("View hide $this $id")
                this.visibility = View.GONE
            }
        }
        val initialHeight = v.measuredHeight
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is derived from layoutParams.height, not the measured height; after expand has
        // finished, that is WRAP_CONTENT (-2), giving 98 ms.
        anim.duration = (v.layoutParams.height + 100).toLong()
        v.startAnimation(anim)
        }
    }

    override fun executeOnBackPressed() {
       onBackPressed()
    }

    /**
     * Measures v at the parent's exact width with an unspecified height to find its natural
     * height, then grows it from 0. Example: targetHeight 150 px gives a 250 ms animation, 75 px
     * at the midpoint.
     */
    fun expand(v: View) {

        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT instead of the fixed target, so later
                // text changes can still resize the banner.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = (targetHeight + 100).toLong()
        v.startAnimation(a)
    }

    override fun getUrlWebview(): String? = null

    /**
     * Pops this fragment off the activity's back stack and returns true, so the press counts as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.popBackStack()
        super.onBackPressed()
        return true
    }

    /**
     * Copies the tapped item's value into listTopics at the adapter position; the list and adapter
     * must stay in the same order for this index to be correct.
     */
    override fun onBtnClick(item: PreferenceValueDto, adapter: String, position: Int) {
        listTopics[position].value = item.value
        binding.saveTopics.isEnabled = changedListTopics()
        Timber.i("####NotificationPrefsFragment  click change ${listTopics[position].description} changed to ${listTopics[position].value}")

    }

    /**
     * Sends the registration choice from the switch, then every topic value, whether or not it
     * changed, as PreferenceValueBody id/value pairs.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.saveTopics) {
            if (binding.switchPref.isChecked)
                viewModel.registerDeviceNotifications()
            else
                viewModel.unregisterDeviceNotifications()

            val listToggleBodies = mutableListOf<PreferenceValueBody>()
                    listTopics.forEach {
                        listToggleBodies.add(PreferenceValueBody(it.id, it.value))
                    }

            viewModel.saveListToggleChannel(listToggleBodies)
        }
    }

    override fun onDestroy() {
        // View model cleanup runs only when the activity is not being recreated for a
        // configuration change; the state subscription is disposed in every case.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onPause() {
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onResume(){
        // The notification manager is looked up before super.onResume, and again on each resume,
        // so initialize always receives a current instance.
        notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        super.onResume()
        if(!isHidden) {
            setupToolbar()
            viewModel.initialize(notificationManager, this)
        }

        // Subscribes only when the composite holds nothing, so repeated resumes do not stack
        // duplicate subscriptions that would render each state twice.
        if(stateDisposable.size() == 0) {
            stateDisposable.add(
                    viewModel.viewState
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { states -> render(states)},
                                    { e -> Timber.e("error${e.cause}") }
                            )
            )
        }
    }

    /**
     * Banner taps act in two states only. With system settings disabled, they open the app's
     * notification settings page for this package. With GDPR disabled, they ask the view model to
     * activate push using the stored email, "STORE" and the stored notification token. All other
     * states do nothing.
     */
    override fun onSingleClick(view: View) {
        if (view.id == R.id.ll_msg_notifications){
            when{
                notificationMessageState == STATE_DISABLE_SO -> {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                    startActivity(intent)
                }
                notificationMessageState == STATE_DISABLE_GDPR -> {
                    viewModel.activeGDPRPushNotifications(PelbetroStoreApplication.prefs.emailUser,
                            "STORE",PelbetroStoreApplication.prefs.notificationsToken)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        myLayoutManager.isSmoothScrollbarEnabled = true
        val dividerItemDecoration = DividerItemDecoration(mCtx)
        notificationsPrefsAdapter = NotificationsPrefsAdapter(mCtx, this)
        binding.rvNotificationsPrefs.apply {
            layoutManager = myLayoutManager
            adapter = notificationsPrefsAdapter
            setHasFixedSize(true)
            addItemDecoration(dividerItemDecoration)
        }

        binding.llMsgNotifications.setDefaultSingleClickListener(this)
        binding.saveTopics.setOnClickListener(this)

        // Shows the locally stored registration flag until the device registration state arrives
        // and render sets it again.
        binding.switchPref.isChecked = PelbetroStoreApplication.prefs.isNotificationsRegistered
    }

    /**
     * Builds a header with the notifications title and routes the toolbar's navigation icon to
     * onBackPressed; skipped while the fragment is hidden.
     */
    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        if(!isHidden) {
            val title = mCtx.getString(R.string.title_notifications_prefs)
            val headerEntity = HeaderEntity(true, title, false, true, false)
            infoPage = InfoPageEntity(headerEntity,"" ,"", false)
            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!, null,true, false, false, false, null, null, null)
            mCtx.binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * The inLoading guard keeps repeated calls from re-showing the loader or restarting its
     * animated drawable until hideLoading clears the flag.
     */
    fun showLoading(){
        mCtx.postOnUiThread {
            if(!inLoading) {
                binding.llLoaderPreRequirements.apply {
                    Timber.d("View show $this $id")
                    this.visibility = View.VISIBLE
                }
                val drawable: Drawable = binding.animatedImageNotifications.drawable
                drawable.startAnimatable()
                inLoading = true
            }
        }
    }
}
