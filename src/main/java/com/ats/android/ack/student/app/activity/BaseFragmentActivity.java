/*
 * FragmentActivity base that applies the saved app language to the resources before inflating its
 * layout. It then provides a header title, a progress bar, bottom-sheet messages, an OK alert that
 * closes the activity, and a check for a network connection. Throughout, language code 1 means
 * Arabic and right-to-left, and any other value means English and left-to-right. onCreate must run
 * before the header, progress and initViews methods, because they use the views it looks up.
 */
package com.ats.android.ack.student.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ats.android.ack.student.app.ApplicationRoot;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

public class BaseFragmentActivity extends FragmentActivity {

    private TextView textViewServiceName;
    private  ProgressBar progressBar1;
    protected ApplicationRoot getApplicationRoot() {
        return (ApplicationRoot) getApplication();
    }

    /**
     * Set to this activity in the constructor, and can be replaced through setContext.
     * isConnectingToInternet uses it to get the system service.
     */
    private Context context = null;
    private Toast toast;

    public BaseFragmentActivity() {
        this.context = this;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * Walks every entry from getAllNetworkInfo and returns true at the first one that is
     * CONNECTED. For example, with Wi-Fi disconnected and mobile connected, it returns true on the
     * mobile entry. It returns false if there is no manager, if the array is null, or if no entry
     * is connected.
     */
    public boolean isConnectingToInternet(){

        ConnectivityManager connectivity = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the layout is inflated with the chosen
        // locale and direction.
        changeApplicationLanguage();
        setContentView(R.layout.base_fragment_activity_layout);
        textViewServiceName=(TextView) findViewById(R.id.textViewServiceName);
        progressBar1=findViewById(R.id.progressBar1);


    }
    /**
     * Code 1 gives "ar" and anything else gives "en". The locale and layout direction are then
     * written into the shared resource configuration.
     */
    public void changeApplicationLanguage() {
        String lang = "en";
        int appLang = new UserSession(this).retrieveAppLang();
        if (appLang == 1) {
            lang = "ar";
        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(lang));
        configuration.setLayoutDirection(new Locale(lang));
        resources.updateConfiguration(configuration, displayMetrics);

    }


    /**
     * Shows the Arabic description when appLang is 1 and the English one otherwise, then sets the
     * window direction to match.
     */
    protected void initViews(UserServicesBean bean, int appLang) {
        if (appLang == 1)
            textViewServiceName.setText(bean.getServiceDescAr());
        else
            textViewServiceName.setText(bean.getServiceDescEn());
        switchLanguage(appLang);
    }

    /**
     * The title is shown as given in both branches, so appLang only affects the layout direction.
     */
    protected void initViews(String title, int appLang) {
        if (appLang == 1)
            textViewServiceName.setText(title);
        else
            textViewServiceName.setText(title);
        switchLanguage(appLang);
    }
    public void switchLanguage(int appLang) {
        getWindow().getDecorView().setLayoutDirection(appLang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    protected void initViews(EnableServiceEntity enableServiceEntity) {
        textViewServiceName.setText(enableServiceEntity.getServiceDesc());
    }

    public void setHeadertitle(String title) {
        textViewServiceName.setText(title);
    }

    /**
     * The direction is set on the sheet view before it is attached, so the message and close icon
     * follow the reading direction. The text keeps the layout's default color.
     */
    public void showMessage(String message, int lang) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bar_message, null);
        bottomSheetView.setLayoutDirection(lang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bottomSheetView);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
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

    /**
     * Same as showMessage, except the message text is colored red_color.
     */
    public void showErrorMessage(String message,int lang) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bar_message, null);
        bottomSheetView.setLayoutDirection(lang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bottomSheetView);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setTextColor(getResources().getColor(R.color.red_color));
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
    protected void onStop() {
        super.onStop();
       // Cancels the stored toast when the activity stops. The null check covers the case where no
       // toast was ever stored.
       if(toast!=null)
           toast.cancel();
    }
    /**
     * progressBar1 is assigned in onCreate, so this and hideProgress only work after onCreate has
     * run.
     */
    public void showProgress(){
        progressBar1.setVisibility(View.VISIBLE);
    }
    public void hideProgress(){
        progressBar1.setVisibility(View.GONE);
    }


    /**
     * The dialog cannot be cancelled, so the only way out is the OK button, and pressing it
     * finishes the activity.
     */
    public void showAlertOkButton(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
