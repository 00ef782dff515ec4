/*
 * Turns a click on a main-drawer row into an action, chosen by the code passed to the constructor.
 * Most codes only write a fragment id into the activity view model's fragment-id LiveData. Code 4
 * highlights the logout row, closes the drawer, shows the loading dialog and starts logout. Codes
 * 6 and 7 toggle one of two expandable submenus. Everything except the code is looked up from the
 * activity at click time, so the listener holds no view references of its own.
 */
package app.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ids.ViewIds;
import app.demo.search.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import com.solnotor.rddemos.views.main.MainActivity;

/**
 * Shared handler for drawer menu items of MainActivity; which picks the item and activity must be
 * that activity.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    /**
     * Valid codes are 0 to 13. They map to fragment ids out of order: 0–3 give 9–12, 5 gives 0,
     * 8–11 give 1–4, and 12–13 give 6–7.
     */
    public final int which;
    /**
     * Supplies the view model, the views looked up by id, the drawer and the loading dialog.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Each branch returns or throws, so exactly one action runs per click.
        switch (this.which) {
            case 0:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(9);
                return;
            case 1:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(10);
                return;
            case 2:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(11);
                return;
            case 3:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(12);
                return;
            case 4:
                // Menus are collapsed and menu colors reapplied before setActiveMenuColors runs,
                // so the logout colors are set last and are the ones that stay.
                MainActivity.collapseMenus(this.activity);
                this.activity.applyMenuColors();
                LinearLayoutCompat logoutItemLayout = this.activity.findViewById(ViewIds.logoutItemLayout);
                AppCompatTextView logoutItemTextView = this.activity.findViewById(ViewIds.logoutItemTextView);
                AppCompatImageView logoutImageIcon = this.activity.findViewById(ViewIds.logoutImageIcon);
                MainActivity.setActiveMenuColors(this.activity, logoutItemLayout, logoutItemTextView, logoutImageIcon);
                // The drawer is closed only when it is open on the START edge.
                if (((DrawerLayout) this.activity.findViewById(ViewIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
                    this.activity.closeDrawer();
                }
                // loadingDialog is a late-initialized activity property. Null here means it was
                // never assigned, and the Kotlin runtime then throws
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached.
                LoadingDialog loadingDialog = this.activity.loadingDialog;
                if (loadingDialog != null) {
                    // The dialog is shown before logout() is called, so it is already visible
                    // while the logout work runs.
                    loadingDialog.dialog.show();
                    MainActivity.getViewModelFor(this.activity).logout();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            case 5:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(0);
                return;
            case 6:
                // Case 6 passes the scheduling icon as the last argument, and case 7 passes the
                // report icon, so each toggle is handed the other submenu's icon.
                LinearLayoutCompat reportMenuLayout = this.activity.findViewById(ViewIds.menuExpandDemoReportLayout);
                LinearLayoutCompat reportItemLayout = this.activity.findViewById(ViewIds.demoReportItemLayout);
                AppCompatTextView reportItemTextView = this.activity.findViewById(ViewIds.demoReportItemTextView);
                AppCompatImageView reportImageIcon = this.activity.findViewById(ViewIds.demoReportImageIcon);
                AppCompatImageView schedulingRotationIcon = this.activity.findViewById(ViewIds.demoSchedulingImageIcon);
                MainActivity.toggleExpandableMenu(this.activity, reportMenuLayout, reportItemLayout, reportItemTextView, reportImageIcon, schedulingRotationIcon);
                return;
            case 7:
                LinearLayoutCompat schedulingMenuLayout = this.activity.findViewById(ViewIds.menuExpandDemoSchedulingLayout);
                LinearLayoutCompat schedulingItemLayout = this.activity.findViewById(ViewIds.demoSchedulingItemLayout);
                AppCompatTextView schedulingItemTextView = this.activity.findViewById(ViewIds.demoSchedulingItemTextView);
                AppCompatImageView schedulingImageIcon = this.activity.findViewById(ViewIds.demoSchedulingImageIcon);
                AppCompatImageView reportRotationIcon = this.activity.findViewById(ViewIds.demoReportImageIcon);
                MainActivity.toggleExpandableMenu(this.activity, schedulingMenuLayout, schedulingItemLayout, schedulingItemTextView, schedulingImageIcon, reportRotationIcon);
                return;
            case 8:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(1);
                return;
            case 9:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(2);
                return;
            case 10:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(3);
                return;
            case 11:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(4);
                return;
            case 12:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(6);
                return;
            case 13:
                MainActivity.getViewModelFor(this.activity).getFragmentId().setValue(7);
                return;
            // Any code outside 0–13 throws a NullPointerException, but only when clicked, because
            // the constructor does not check the code.
            default:
                throw null;
        }
    }

    public DrawerMenuClickListener(int which, MainActivity activity) {
        this.which = which;
        this.activity = activity;
    }
}
