package app.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ids.ViewIds;
import app.demo.search.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import com.solnotor.rddemos.views.main.MainActivity;

/**
 * Shared handler for drawer menu items of MainActivity; which picks the item and target must be
 * that activity.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Most cases only post a menu number to the selected-menu value; a which code and the
        // number it posts differ, for example code 0 posts 9 and code 12 posts 6, so neither can
        // be derived from the other.
        switch (this.which) {
            case 0:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(9);
                return;
            case 1:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(10);
                return;
            case 2:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(11);
                return;
            case 3:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(12);
                return;
            // Logout collapses the menus and resets their colours before marking the logout row
            // active, so only that row is left highlighted.
            case 4:
                MainActivity.collapseMenus((MainActivity) this.target);
                ((MainActivity) this.target).applyMenuColors();
                MainActivity mainActivity = (MainActivity) this.target;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mainActivity.findViewById(ViewIds.logoutItemLayout);
                AppCompatTextView appCompatTextView = (AppCompatTextView) ((MainActivity) this.target).findViewById(ViewIds.logoutItemTextView);
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((MainActivity) this.target).findViewById(ViewIds.logoutImageIcon);
                MainActivity.setActiveMenuColors(mainActivity, linearLayoutCompat, appCompatTextView, appCompatImageView);
                // The drawer is closed only when it is open on the start side; 8388611 is the
                // Gravity.START constant.
                if (((DrawerLayout) ((MainActivity) this.target).findViewById(ViewIds.drawerLayout)).isDrawerOpen(8388611)) {
                    ((MainActivity) this.target).closeDrawer();
                }
                LoadingDialog loadingDialog = ((MainActivity) this.target).loadingDialog;
                // The loading dialog is shown before logout starts; a dialog not yet assigned
                // throws instead and logout never runs.
                if (loadingDialog != null) {
                    loadingDialog.dialog.show();
                    MainActivity.getViewModelFor((MainActivity) this.target).logout();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            case 5:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(0);
                return;
            // Demo report and demo scheduling both toggle an expandable group; each passes the
            // other group's icon as the last argument, so the order of the two icon arguments is
            // swapped between these cases.
            case 6:
                MainActivity mainActivity2 = (MainActivity) this.target;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) mainActivity2.findViewById(ViewIds.menuExpandDemoReportLayout);
                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ((MainActivity) this.target).findViewById(ViewIds.demoReportItemLayout);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ((MainActivity) this.target).findViewById(ViewIds.demoReportItemTextView);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((MainActivity) this.target).findViewById(ViewIds.demoReportImageIcon);
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ((MainActivity) this.target).findViewById(ViewIds.demoSchedulingImageIcon);
                MainActivity.toggleExpandableMenu(mainActivity2, linearLayoutCompat2, linearLayoutCompat3, appCompatTextView2, appCompatImageView2, appCompatImageView3);
                return;
            case 7:
                MainActivity mainActivity3 = (MainActivity) this.target;
                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) mainActivity3.findViewById(ViewIds.menuExpandDemoSchedulingLayout);
                LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ((MainActivity) this.target).findViewById(ViewIds.demoSchedulingItemLayout);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ((MainActivity) this.target).findViewById(ViewIds.demoSchedulingItemTextView);
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ((MainActivity) this.target).findViewById(ViewIds.demoSchedulingImageIcon);
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ((MainActivity) this.target).findViewById(ViewIds.demoReportImageIcon);
                MainActivity.toggleExpandableMenu(mainActivity3, linearLayoutCompat4, linearLayoutCompat5, appCompatTextView3, appCompatImageView4, appCompatImageView5);
                return;
            case 8:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(1);
                return;
            case 9:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(2);
                return;
            case 10:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(3);
                return;
            case 11:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(4);
                return;
            case 12:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(6);
                return;
            case 13:
                MainActivity.getViewModelFor((MainActivity) this.target).getFragmentId().setValue(7);
                return;
            // Codes outside 0 to 13 throw, so a new menu item needs its own case.
            default:
                throw null;
        }
    }

    public DrawerMenuClickListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }
}
