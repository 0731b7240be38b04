/*
 * Drawer-based base activity whose layout holds a home list and a Fragment_Container frame. Both
 * show methods hide the list, show the frame, inflate a layout into it, set the toolbar title and
 * return the frame so callers can look up views inside it. They then set the window's layout
 * direction from the saved language, where 1 means right-to-left and anything else left-to-right.
 * The class also offers a long toast, a red bottom-sheet error message and a helper that sets up
 * other RecyclerViews the same way as the home list.
 */
package com.ats.android.ack.student.app.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.home.BaseDrawerActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseActivityNew extends BaseDrawerActivity {

    private RecyclerView homeRV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, or homeRV would be null.
        setContentView(R.layout.navigation_actionbar_layout);
        homeRV = (RecyclerView) findViewById(R.id.home_recycler_view);

        // setStatusBarColor is only available from API 21 (Lollipop), so the call is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }
        drawerDeclaration();

        homeRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        homeRV.setLayoutManager(layoutManager);
    }

    /**
     * The title is the service's Arabic description when the saved language is 1, and its English
     * description otherwise.
     */
    public FrameLayout showFramelayoutFromUserServise(Context context, int layoutId, UserServicesBean userServicesBean) {
        UserSession userSession = new UserSession(this);
        FrameLayout Fragment_Container = (FrameLayout) findViewById(R.id.Fragment_Container);
        RecyclerView home_recycler_view = (RecyclerView) findViewById(R.id.home_recycler_view);
        if (userSession.retrieveAppLang() == 1)
            toolbar.setTitle(userServicesBean.getServiceDescAr());
        else
            toolbar.setTitle(userServicesBean.getServiceDescEn());

        home_recycler_view.setVisibility(View.GONE);
        Fragment_Container.setVisibility(View.VISIBLE);
        // addView appends to the frame, so each call adds another inflated view without removing
        // the views added earlier. Because the view is inflated with a null parent, the root's
        // layout_ attributes from the XML are not applied.
        Fragment_Container.addView(LayoutInflater.from(context).inflate(layoutId, null));

        int appLang = userSession.retrieveAppLang();
        getWindow().getDecorView().setLayoutDirection(appLang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return Fragment_Container;
    }

    /**
     * Works like showFramelayoutFromUserServise, but takes the toolbar title directly instead of
     * choosing between the Arabic and English descriptions.
     */
    public FrameLayout showFramelayout(Context context, int layoutId, String title) {
        UserSession userSession = new UserSession(this);
        FrameLayout Fragment_Container = (FrameLayout) findViewById(R.id.Fragment_Container);
        RecyclerView home_recycler_view = (RecyclerView) findViewById(R.id.home_recycler_view);

        toolbar.setTitle(title);
        home_recycler_view.setVisibility(View.GONE);
        Fragment_Container.setVisibility(View.VISIBLE);
        Fragment_Container.addView(LayoutInflater.from(context).inflate(layoutId, null));
        int appLang = userSession.retrieveAppLang();
        getWindow().getDecorView().setLayoutDirection(appLang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return Fragment_Container;
    }

    public void show(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }


    /**
     * The bar_message layout must contain tvMessage and ivClose, since both are used without a
     * null check. The text is always red, and the close icon dismisses the sheet.
     */
    public void showErrorMessage(String message, int lang) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bar_message, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bottomSheetView);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setTextColor(getResources().getColor(R.color.red));
        tvMessage.setText(message);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Gives any list a vertical LinearLayoutManager. Fixed size tells the RecyclerView that
     * changes to its items do not change its own size.
     */
    public void configRV(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
