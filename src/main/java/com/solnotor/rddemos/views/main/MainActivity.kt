/*
 * Hosts the main screen: a toolbar, a navigation drawer of menu rows and a container that swaps
 * fragments. onCreate builds the drawer, loads the highlight colors, hides two schedule rows for
 * most roles, gives each row a DrawerMenuClickListener and subscribes four observers to
 * MainViewModel LiveData. Those listeners and observers call back through the companion's
 * MainActivity extension functions to expand or collapse submenus, recolor rows, swap fragments,
 * handle logout results and show the force-update dialog. The drawer rows share one color scheme:
 * applyMenuColors resets everything to inactive, and callers then mark the chosen row active.
 * expandedViews records the open submenu so that at most one stays expanded.
 */
package com.solnotor.rddemos.views.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.solnotor.rddemos.R
import com.solnotor.rddemos.views.login.LoginActivity

import app.demo.search.ApproveDialogListener
import app.demo.search.ConfirmDialog
import app.demo.search.LoadingDialog
import app.files.ExpandAnimation
import app.files.Resource
import app.main.LogoutStateObserver
import app.main.FragmentTitleObserver
import app.main.ForceUpdateObserver
import app.main.FragmentObserver
import app.main.MainViewModel
import app.model.Message

import app.main.DrawerMenuClickListener

import app.utils.applyTint
import app.utils.bezierInterpolator
import app.utils.collapse
import app.utils.exitApplication
import app.utils.getColorValue
import app.utils.getStringArrayList
import app.utils.prepareAlert
import app.utils.showErrorMessage
import app.utils.showMessage

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    /**
     * Obtained through Koin's viewModel delegate, so it is created on first access and survives
     * configuration changes; the observers reach it through getViewModelFor.
     */
    private val viewModel: MainViewModel by viewModel()
    /**
     * Injected by Koin on first access; onCreate reads the stored role from it to decide which
     * schedule rows stay visible.
     */
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Created in onCreate, so any logout state handled before onCreate runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Exposed as a plain field for Java callers. It holds the submenu layouts that are currently
     * expanded; toggleExpandableMenu adds at most one and clears it on collapse, so in practice it
     * holds zero or one view.
     */
    @JvmField
    val expandedViews = arrayListOf<View>()
    /**
     * Filled from the fragment_titles string-array resource in onCreate and read by code outside
     * this class.
     */
    lateinit var fragmentTitles: ArrayList<String>

    /**
     * Looks the view up again on each access instead of caching it, and throws if the current
     * content view has no drawerLayout, so it is only usable after setContentView.
     */
    private val drawerLayout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!

    /**
     * The four color fields stay 0 (fully transparent) until onCreate resolves them from
     * resources, and every recoloring method reads them.
     */
    private var activeBackgroundColor = 0
    private var inactiveBackgroundColor = 0
    private var activeColor = 0
    private var inactiveColor = 0

    /**
     * Back handling runs in three steps: close the drawer if it is open, exit from fragment id 0,
     * otherwise go back to fragment id 0.
     */
    override fun onBackPressed() {
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                closeDrawer()
            }
            // A null fragmentId does not equal 0, so a null value falls to the else branch and is
            // set to 0 rather than exiting.
            viewModel.fragmentId.value.let { it == 0 } -> exitApplication()
            else -> viewModel.fragmentId.value = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findViewById below, including the drawerLayout getter, or those
        // lookups fail.
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        loadingDialog = LoadingDialog(this)

        // Colors and titles are loaded before any row is tinted, because the dashboard highlight a
        // few lines down uses them.
        fragmentTitles = resources.getStringArrayList(R.array.fragment_titles)
        activeBackgroundColor = getColorValue(R.color.navBackgroundLightColor)
        inactiveBackgroundColor = getColorValue(R.color.navBackgroundColor)
        activeColor = getColorValue(R.color.mdWhite)
        inactiveColor = getColorValue(R.color.mdGrey400)

        // The toggle links the toolbar's hamburger icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        val drawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        val dashboardItemLayout = findViewById<LinearLayoutCompat>(R.id.dashboardItemLayout)
        val dashboardItemTextView = findViewById<AppCompatTextView>(R.id.dashboardItemTextView)
        val dashboardImageIcon = findViewById<AppCompatImageView>(R.id.dashboardImageIcon)

        // The dashboard row starts highlighted because fragment id 0 is selected just below.
        dashboardItemLayout.setBackgroundColor(activeBackgroundColor)
        dashboardItemTextView.setTextColor(activeColor)
        dashboardImageIcon.applyTint(ColorStateList.valueOf(activeColor))

        val appVersionTextView = findViewById<AppCompatTextView>(R.id.appVersionTextView)
        appVersionTextView.text = getString(
            R.string.version_name, "3.3.8"
        )

        // Asks the view model whether an update is required; the answer arrives through
        // forceUpdateRequired, whose observer is attached at the end of onCreate.
        viewModel.checkForceUpdate()
        // Set before the observers are attached; LiveData hands its current value to a new
        // observer once the activity is started, so FragmentTitleObserver still receives this 0.
        viewModel.fragmentId.value = 0
        // A missing role defaults to an empty string, which matches neither admin role and so also
        // hides the rows below.
        val role = sharedPreferences.getString("role_privilege", "")
        // Only the two admin roles keep the pending and canceled schedule rows; for every other
        // role both are GONE, though they still get click listeners further down.
        if (role != "super_admin" && role != "ims_admin") {
            val pendingDemoSchedulesMenuLayout =
                    findViewById<LinearLayoutCompat>(R.id.pendingDemoSchedulesMenuLayout)
            val canceledDemoSchedulesMenuLayout =
                    findViewById<LinearLayoutCompat>(R.id.canceledDemoSchedulesMenuLayout)
            pendingDemoSchedulesMenuLayout.visibility = View.GONE
            canceledDemoSchedulesMenuLayout.visibility = View.GONE
        }
        // Each drawer row gets its own listener instance with a distinct integer from 0 to 13
        // together with this activity; the integers are not in row order.
        dashboardItemLayout.setOnClickListener(DrawerMenuClickListener(5, this))
        findViewById<LinearLayoutCompat>(R.id.demoReportItemLayout)!!.setOnClickListener(DrawerMenuClickListener(6, this))
        findViewById<LinearLayoutCompat>(R.id.demoSchedulingItemLayout)!!.setOnClickListener(DrawerMenuClickListener(7, this))
        findViewById<LinearLayoutCompat>(R.id.calenderItemLayout)!!.setOnClickListener(DrawerMenuClickListener(8, this))
        findViewById<LinearLayoutCompat>(R.id.approvedDemosReportMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(9, this))
        findViewById<LinearLayoutCompat>(R.id.declinedDemosReportMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(10, this))
        findViewById<LinearLayoutCompat>(R.id.submittedDemosReportMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(11, this))
        findViewById<LinearLayoutCompat>(R.id.incompleteDemosReportMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(12, this))
        findViewById<LinearLayoutCompat>(R.id.demoConflictsReportMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(13, this))
        findViewById<LinearLayoutCompat>(R.id.pastDemoSchedulesMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(0, this))
        findViewById<LinearLayoutCompat>(R.id.upcomingDemoSchedulesMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(1, this))
        findViewById<LinearLayoutCompat>(R.id.pendingDemoSchedulesMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(2, this))
        findViewById<LinearLayoutCompat>(R.id.canceledDemoSchedulesMenuLayout)!!.setOnClickListener(DrawerMenuClickListener(3, this))
        findViewById<LinearLayoutCompat>(R.id.logoutItemLayout)!!.setOnClickListener(DrawerMenuClickListener(4, this))

        // Observers are registered with this activity as lifecycle owner, so they stop receiving
        // updates when it is destroyed and need no manual removal.
        viewModel.forceUpdateRequired.observe(this, ForceUpdateObserver(this))
        viewModel.fragment.observe(this, FragmentObserver(this))
        viewModel.fragmentId.observe(this, FragmentTitleObserver(this))
        viewModel.logoutState.observe(this, LogoutStateObserver(this))
    }

    /**
     * Maps a logout Resource to UI: LOADING shows the spinner, SUCCESS moves to LoginActivity,
     * ERROR shows a network error alert. Any other status does nothing.
     */
    private fun handleLogoutState(resource: Resource<Message>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                loadingDialog.show()
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.dismiss()
                // A SUCCESS resource without data or message shows no message and still moves to
                // LoginActivity.
                val msg = resource.data?.message
                loadingDialog.dismiss()
                msg?.let { showMessage(it) }
                // The extra tells LoginActivity that it is opened after a logout; finish removes
                // this activity so Back cannot return to it.
                Intent(this, LoginActivity::class.java).apply {
                    putExtra("logout_check", true)
                    startActivity(this)
                    finish()
                }
                // Must come right after startActivity/finish to replace the default transition
                // with a slide.
                overridePendingTransition(
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }
            Resource.Status.ERROR -> {
                loadingDialog.dismiss()
                // prepareAlert runs before showErrorMessage, the same order that
                // showForceUpdateDialog uses before showing its dialog.
                prepareAlert()
                showErrorMessage(getString(R.string.network_error))
            }
            else -> Unit
        }
    }

    /**
     * These extension functions live in the companion but take MainActivity as receiver, which
     * gives observers and listeners access to private members such as viewModel, handleLogoutState
     * and showForceUpdateDialog.
     */
    companion object {
        @JvmStatic
        fun MainActivity.toggleExpandableMenu(
            layout: LinearLayoutCompat,
            headerBackgroundLayout: LinearLayoutCompat,
            headerTextView: AppCompatTextView,
            headerImageIcon: AppCompatImageView,
            rotationImageIcon: AppCompatImageView
        ) {
            // Resets every row to inactive first, so after the toggle at most this header is
            // highlighted.
            applyMenuColors()
            // A visible submenu is collapsed; the list is then cleared outright, which relies on
            // only this submenu being open.
            if (layout.visibility == View.VISIBLE) {
                layout.collapse()
                expandedViews.clear()
                headerImageIcon.animate().rotation(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                headerBackgroundLayout.setBackgroundColor(inactiveBackgroundColor)
                headerTextView.setTextColor(inactiveColor)
                headerImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
            } else {
                // Any other open submenu is closed first, keeping at most one expanded.
                collapseAll()
                val interpolator = bezierInterpolator(0.77f, 0f, 0.175f, 1f)
                // Measuring at the parent's exact width with an unspecified height gives the
                // submenu's full content height even while it is collapsed, and that height
                // becomes the animation target.
                layout.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        (layout.parent as View).width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = layout.measuredHeight
                // One millisecond per density-independent pixel of height
                val duration = (targetHeight / layout.resources.displayMetrics.density).toInt()
                val expandAnimation = ExpandAnimation(layout, targetHeight)
                expandAnimation.interpolator = interpolator
                expandAnimation.duration = duration.toLong()
                layout.startAnimation(expandAnimation)
                expandedViews.add(layout)
                // rotateIcons sets the first icon to 0 degrees and the second to 90, so here the
                // header icon turns to 90 and rotationImageIcon returns to 0.
                rotateIcons(rotationImageIcon, headerImageIcon, 90f)
                headerBackgroundLayout.setBackgroundColor(activeBackgroundColor)
                headerTextView.setTextColor(activeColor)
                headerImageIcon.applyTint(ColorStateList.valueOf(activeColor))
            }
        }

        @JvmStatic
        fun MainActivity.showFragment(fragment: Fragment) {
            // The fragment is tagged with the current fragmentId as a string, so a null id gives
            // the tag "null". The fade animations apply to the replace.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(
                    R.id.containerFragment,
                    fragment,
                    viewModel.fragmentId.value.toString()
                )
                .commit()
            // Closes the drawer only when it is open, so calling this with the drawer already
            // closed triggers no close.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            }
            // Rebuilds the options menu so it matches the newly shown fragment.
            invalidateOptionsMenu()
        }

        @JvmStatic
        fun MainActivity.setActiveMenuColors(
            itemLayout: LinearLayoutCompat,
            itemTextView: AppCompatTextView,
            itemImageIcon: AppCompatImageView
        ) {
            itemLayout.setBackgroundColor(activeBackgroundColor)
            itemTextView.setTextColor(activeColor)
            itemImageIcon.applyTint(ColorStateList.valueOf(activeColor))
        }

        /**
         * This sets the text and icon to the active color and leaves the
         * background unchanged.
         */
        @JvmStatic
        fun MainActivity.setActiveTextAndIconColors(
            textView: AppCompatTextView,
            imageView: AppCompatImageView
        ) {
            textView.setTextColor(activeColor)
            imageView.applyTint(ColorStateList.valueOf(activeColor))
        }

        @JvmStatic
        fun MainActivity.collapseMenus() {
            // Does nothing when no submenu is open, so repeated calls leave the icons untouched.
            if (expandedViews.isNotEmpty()) {
                collapseAll()
                val reportMenuIcon = findViewById<AppCompatImageView>(R.id.demoReportImageIcon)
                val schedulingMenuIcon =
                        findViewById<AppCompatImageView>(R.id.demoSchedulingImageIcon)
                // Passing 0 returns both the report and scheduling header icons to their unrotated
                // position.
                rotateIcons(reportMenuIcon, schedulingMenuIcon, 0f)
            }
        }

        /**
         * The wrappers below only forward to private members, letting the observers and listeners
         * reach them through the companion.
         */
        @JvmStatic
        fun MainActivity.handleLogoutStateFor(resource: Resource<Message>) {
            handleLogoutState(resource)
        }

        @JvmStatic
        fun MainActivity.getViewModelFor(): MainViewModel {
            return viewModel
        }

        @JvmStatic
        fun MainActivity.launchStore() {
            openAppStore()
        }

        @JvmStatic
        fun MainActivity.showUpdateDialogFor() {
            showForceUpdateDialog()
        }
    }

    /**
     * Sets the five top-level rows to the inactive background, text and icon color, then resets
     * the sub-items of both submenus.
     */
    fun applyMenuColors() {
        val dashboardItemLayout = findViewById<LinearLayoutCompat>(R.id.dashboardItemLayout)
        val dashboardTextView = findViewById<AppCompatTextView>(R.id.dashboardItemTextView)
        val dashboardImageIcon =
            findViewById<AppCompatImageView>(R.id.dashboardImageIcon)
        dashboardItemLayout.setBackgroundColor(inactiveBackgroundColor)
        dashboardTextView.setTextColor(inactiveColor)
        dashboardImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val demoReportItemLayout = findViewById<LinearLayoutCompat>(R.id.demoReportItemLayout)
        val demoReportTextView =
                findViewById<AppCompatTextView>(R.id.demoReportItemTextView)
        val reportImageIcon =
                findViewById<AppCompatImageView>(R.id.demoReportImageIcon)
        demoReportItemLayout.setBackgroundColor(inactiveBackgroundColor)
        demoReportTextView.setTextColor(inactiveColor)
        reportImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val demoSchedulingItemLayout =
                findViewById<LinearLayoutCompat>(R.id.demoSchedulingItemLayout)
        val demoSchedulingTextView =
                findViewById<AppCompatTextView>(R.id.demoSchedulingItemTextView)
        val demoSchedulingImageIcon =
                findViewById<AppCompatImageView>(R.id.demoSchedulingImageIcon)
        demoSchedulingItemLayout.setBackgroundColor(inactiveBackgroundColor)
        demoSchedulingTextView.setTextColor(inactiveColor)
        demoSchedulingImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val calenderItemLayout =
                findViewById<LinearLayoutCompat>(R.id.calenderItemLayout)
        val calenderItemTextView =
                findViewById<AppCompatTextView>(R.id.calenderItemTextView)
        val calenderImageIcon =
                findViewById<AppCompatImageView>(R.id.calenderImageIcon)
        calenderItemLayout.setBackgroundColor(inactiveBackgroundColor)
        calenderItemTextView.setTextColor(inactiveColor)
        calenderImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val logoutItemLayout =
                findViewById<LinearLayoutCompat>(R.id.logoutItemLayout)
        val logoutItemTextView =
                findViewById<AppCompatTextView>(R.id.logoutItemTextView)
        val logoutItemImageIcon =
                findViewById<AppCompatImageView>(R.id.logoutImageIcon)
        logoutItemLayout.setBackgroundColor(inactiveBackgroundColor)
        logoutItemTextView.setTextColor(inactiveColor)
        logoutItemImageIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        applyReportMenuColors()
        applyScheduleMenuColors()
    }

    /**
     * Sub-items of the report submenu are reset only in text and icon color; their background is
     * never changed here.
     */
    fun applyReportMenuColors() {
        val approvedReportTextView =
                findViewById<AppCompatTextView>(R.id.approvedDemosReportTextView)
        val approvedReportIcon =
                findViewById<AppCompatImageView>(R.id.approvedDemosReportIcon)
        approvedReportTextView.setTextColor(inactiveColor)
        approvedReportIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val declinedReportTextView =
                findViewById<AppCompatTextView>(R.id.declinedDemosReportTextView)
        val declinedReportIcon =
                findViewById<AppCompatImageView>(R.id.declinedDemosReportIcon)
        declinedReportTextView.setTextColor(inactiveColor)
        declinedReportIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val submittedReportTextView =
                findViewById<AppCompatTextView>(R.id.submittedDemosReportMenuTextView)
        val submittedReportIcon =
                findViewById<AppCompatImageView>(R.id.submittedDemosReportMenuIcon)
        submittedReportTextView.setTextColor(inactiveColor)
        submittedReportIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val incompleteReportTextView =
                findViewById<AppCompatTextView>(R.id.incompleteDemosReportMenuTextView)
        val incompleteReportIcon =
                findViewById<AppCompatImageView>(R.id.incompleteDemosReportMenuIcon)
        incompleteReportTextView.setTextColor(inactiveColor)
        incompleteReportIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val demoConflictReportTextView =
                findViewById<AppCompatTextView>(R.id.demoConflictsReportMenuTextView)
        val demoConflictReportIcon =
                findViewById<AppCompatImageView>(R.id.demoConflictsReportMenuIcon)
        demoConflictReportTextView.setTextColor(inactiveColor)
        demoConflictReportIcon.applyTint(ColorStateList.valueOf(inactiveColor))
    }

    /**
     * Same as applyReportMenuColors, for the schedule submenu; the pending and canceled rows are
     * recolored even while hidden.
     */
    fun applyScheduleMenuColors() {
        val pastSchedulesMenuTextView =
                findViewById<AppCompatTextView>(R.id.pastDemoSchedulesMenuTextView)
        val pastSchedulesMenuIcon =
                findViewById<AppCompatImageView>(R.id.pastDemoSchedulesMenuIcon)
        pastSchedulesMenuTextView.setTextColor(inactiveColor)
        pastSchedulesMenuIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val upcomingScheduleMenuTextView =
                findViewById<AppCompatTextView>(R.id.upcomingDemoSchedulesMenuTextView)
        val upcomingScheduleMenuIcon =
                findViewById<AppCompatImageView>(R.id.upcomingDemoSchedulesMenuIcon)
        upcomingScheduleMenuTextView.setTextColor(inactiveColor)
        upcomingScheduleMenuIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val pendingScheduleMenuTextView =
                findViewById<AppCompatTextView>(R.id.pendingDemoSchedulesMenuTextView)
        val pendingScheduleMenuIcon =
                findViewById<AppCompatImageView>(R.id.pendingDemoSchedulesMenuIcon)
        pendingScheduleMenuTextView.setTextColor(inactiveColor)
        pendingScheduleMenuIcon.applyTint(ColorStateList.valueOf(inactiveColor))
        val canceledScheduleMenuTextView =
                findViewById<AppCompatTextView>(R.id.canceledDemoSchedulesMenuTextView)
        val canceledScheduleMenuIcon =
                findViewById<AppCompatImageView>(R.id.canceledDemoSchedulesMenuIcon)
        canceledScheduleMenuTextView.setTextColor(inactiveColor)
        canceledScheduleMenuIcon.applyTint(ColorStateList.valueOf(inactiveColor))
    }

    /**
     * Builds the confirm dialog with cancel set to false and a text message, and its approve
     * button opens the store.
     */
    private fun showForceUpdateDialog() {
        prepareAlert()
        ConfirmDialog(this, cancel = false, textItem = true).apply {
            this.setApproveText(getString(R.string.update))
            this.setDialogType(1)
            this.setTextItemMessage(getString(R.string.force_update_description))
            this.setDialogListener(object : ApproveDialogListener {
                override fun onApprove() {
                    // Resolves to the companion's launchStore extension, which calls openAppStore.
                    launchStore()
                }
            })
        }.show()
    }

    /**
     * Always rotates reportIcon to 0 degrees whatever rotation is passed; only schedulingIcon
     * receives the given angle.
     */
    private fun rotateIcons(
        reportIcon: AppCompatImageView,
        schedulingIcon: AppCompatImageView,
        rotation: Float,
    ) {
        reportIcon.animate().rotation(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
        schedulingIcon.animate().rotation(rotation)
            .setInterpolator(AccelerateDecelerateInterpolator())
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Collapses each recorded submenu and then empties the list, so expandedViews is empty
     * afterwards.
     */
    private fun collapseAll() {
        expandedViews.forEach {
            it.collapse()
        }
        expandedViews.clear()
    }

    fun openAppStore() {
        // Tries the store app's market scheme first; if no installed app can handle it,
        // startActivity throws ActivityNotFoundException and the web page of the same listing is
        // opened instead.
        try {
            val appPackageName = "com.solnotor.rddemos"
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.solnotor.rddemos")
                )
            )
        }
    }
}
