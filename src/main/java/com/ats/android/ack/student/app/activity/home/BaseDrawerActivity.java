/*
 * Abstract base for screens with a navigation drawer. onCreate applies the saved app language to
 * the resources, then creates the progress dialog and the UserSession that the later methods
 * depend on. After setting a layout that has the expected ids, a subclass calls drawerDeclaration,
 * which binds the toolbar and drawer and fills the two-entry menu and the profile header from
 * session login data. languageMethod switches the stored language and restarts into
 * HomeActivityNew, and doLogin saves a fresh login response to the session, reporting failures
 * through the showMessage bottom sheet.
 */
package com.ats.android.ack.student.app.activity.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.LoginActivity;
import com.ats.android.ack.student.app.common.AboutUsActivity;
import com.ats.android.ack.student.app.common.Constant;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.LoginEntity;
import com.ats.android.ack.student.app.util.Util;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;
import com.ats.android.ack.student.app.util.network.BackendUrl;
import com.ats.android.ack.student.app.widget.NavigationMenuAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseDrawerActivity extends AppCompatActivity {
    private String userType="";
    /**
     * This one progress dialog is shared by showLoadingDialog and dismissLoadingDialog. It stays
     * null until onCreate runs, which is why both methods check for null.
     */
    private SweetAlertDialog pDialog;

    /**
     * Created in onCreate, so sideMenuHeader, languageMethod and doLogin work only after that
     * call.
     */
    protected UserSession userSession;

    protected DrawerLayout drawer;
    protected Toolbar toolbar;
    protected RecyclerView lvNavigationItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the subclass inflates its layout after super.onCreate, so strings and
        // layout direction resolve in the saved language.
        changeApplicationLanguage();
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        userSession = new UserSession(this);
    }




    public void changeApplicationLanguage() {
        String lang;
        // A stored code of 1 gives "ar" and any other value gives "en". The locale and the layout
        // direction are both set from the same Locale, so Arabic also switches the layout to right
        // to left.
        int appLang = new UserSession(this).retrieveAppLang();
        // 1 is Arabic
        lang = appLang == 1 ? "ar" : "en";

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang));
        conf.setLayoutDirection(new Locale(lang));
        res.updateConfiguration(conf, dm);
    }


    public void initialListView() {
        //initialize RecyclerView item.
        lvNavigationItems = (RecyclerView) findViewById(R.id.lvNavigationItems);
        lvNavigationItems.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvNavigationItems.setLayoutManager(layoutManager);

        List<String> items = new ArrayList<>();
        // This list runs parallel to items, and a clicked position indexes into it to pick the
        // action. Both lists must be filled in the same order, and it is final because the
        // anonymous listener captures it.
        final List<Integer> arrayCodesStrings = new ArrayList<>();

        //add item to array of string items.
        items.add(getResources().getString(R.string.aboutUS));
        items.add(getResources().getString(R.string.logout));


        //add item related to string items to refer to its position in adapter.
        // 0 = about us, 1 = log out
        arrayCodesStrings.add(0);
        arrayCodesStrings.add(1);


        NavigationMenuAdapter adapter = new NavigationMenuAdapter(items, arrayCodesStrings, new RecyclerViewOnClickItemListener() {
            @Override
            public void recyclerViewListClicked(View v, int position) {

                // For example, tapping position 1 reads code 1 and opens the logout confirmation.
                // A code with no matching case does nothing.
                switch (arrayCodesStrings.get(position)) {
                    case 0:
                        goToAboutUs();
                        break;
                    case 1:
                        logout();
                        break;

                }
        }});
        lvNavigationItems.setAdapter(adapter);


    }

    public void sideMenuHeader() {
        TextView tvName = (TextView) findViewById(R.id.tvName);
        TextView tvID = (TextView) findViewById(R.id.stdID);
        TextView tvMajor = (TextView) findViewById(R.id.stdMajor);
        CircleImageView iVProfile = (CircleImageView) findViewById(R.id.circleImageView);

        // The user id always comes from the login bean, whether the user is a student or staff.
        tvID.setText(userSession.retrieveLoginData().getLoginBean().getUserId());

        String studentName = userSession.retrieveLoginData().getStudentSessionBean().getStudentName();
        String path = "";
        // A non-null student name selects the student bean for the name, major and photo.
        // Otherwise the staff bean supplies the instructor name, department and photo, so exactly
        // one bean is read for these fields.
        if (studentName!=null) {
            tvName.setText(studentName);
            tvMajor.setText(userSession.retrieveLoginData().getStudentSessionBean().getMajorName());
            path = BackendUrl.of("https://photos.campus.example/faces/DownloadContent?contentId=").concat(userSession.retrieveLoginData().getStudentSessionBean().getPhoto());
        } else {
            tvName.setText(userSession.retrieveLoginData().getStaffSessionBean().getInstructorName());
            tvMajor.setText(userSession.retrieveLoginData().getStaffSessionBean().getDepartmentName());
            path = BackendUrl.of("https://photos.campus.example/faces/DownloadContent?contentId=").concat(userSession.retrieveLoginData().getStaffSessionBean().getPhoto());
        }

        // fit() scales the image to the view's measured bounds, so Picasso waits for layout before
        // loading. The avatar placeholder shows until the image arrives.
        Picasso.get().load(path).fit().placeholder(R.drawable.user_avatar).into(iVProfile);

    }

    /**
     * This must run after a content view containing mainToolbar, drawer_layout, lvNavigationItems
     * and the header views has been set. Otherwise findViewById returns null and the following
     * calls fail.
     */
    public void drawerDeclaration() {
        //initialize toolbar item.
        toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        toolbar.setTitle(getResources().getString(R.string.personal));
        // The toolbar has to be the support action bar before the toggle is built around it, so
        // the toggle's icon appears in it.
        setSupportActionBar(toolbar);



        //initialize side menu item.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match whether the drawer is currently open or closed.
        toggle.syncState();

        //call for initial list view item.
        initialListView();

        //call for side menu header.
        sideMenuHeader();



    }




    void goToAboutUs() {
        drawer.closeDrawers();
        // The static AboutUsActivity.active flag keeps a second About Us screen from being stacked
        // on top. The drawer is closed in either case.
        if (!AboutUsActivity.active) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    void logout() {
        drawer.closeDrawers();

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        // The confirm button dismisses the dialog and navigates to login. Nothing happens before
        // the user confirms.
        sweetAlertDialog.setTitleText(getResources().getString(R.string.Are_you_sure_logout))
                .setConfirmText(getResources().getString(R.string.yes))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).showCancelButton(true).setCancelText(getResources().getString(R.string.cancel)).show();
    }

    /**
     * This toggles the stored language. A stored 1 stores 2 and sets English, and any other value
     * stores 1 and sets Arabic. Starting from 2, for example, it stores 1, sets "ar", and the
     * second check then sees 1 and applies right to left.
     */
    public void languageMethod(){
        //Change app lang here.
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // 1 = Arabic, 2 = English
        if(userSession.retrieveAppLang() == 1) {
            userSession.storeAliveUserDataLanguage(2);
            config.locale = new Locale("en");
        } else {
            userSession.storeAliveUserDataLanguage(1);
            config.locale = new Locale("ar");
        }

        resources.updateConfiguration(config, dm);
        // This reads back the value stored just above, so the direction follows the newly chosen
        // language, not the old one.
        if(userSession.retrieveAppLang() == 1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // The restart makes every view re-inflate with the updated resources.
        restartActivity();
    }

    /**
     * The restart always goes to HomeActivityNew, whatever the subclass is. finish then removes
     * the current instance so it does not stay under the new one.
     */
    private void restartActivity() {
        Intent intent = new Intent(this, HomeActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }


    public void doLogin(String username, String password) {

        String token = FirebaseInstanceId.getInstance().getToken();

        // The username and password go through Util.arabicToDecimal before sending. The language
        // code is sent as text, so stored 1 becomes "1".
        ApiHandlerNew.getInstance(this).loginUser(userSession.retrieveAppLang() + "", Util.arabicToDecimal(username), Util.arabicToDecimal(password), token, Constant.DEVICE_CODE, new ApiHandlerListener<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity response) {
                // A response is saved to the session only when its message is the literal text
                // "null". Any other message is dropped without being shown.
                if(response.getMsgs().equals("null")) {
                    userSession.storeLoginData(response);
                }
            }

            @Override
            public void onFail(Exception exc) {
                // Failures appear in the bottom sheet, laid out in the current app language.
                showMessage(exc.getMessage(), userSession.retrieveAppLang());
            }
        });
    }


    public void showMessage(String message, int lang) {
        View view = getLayoutInflater().inflate(R.layout.bar_message, null);
        // A lang of 1 lays the sheet out right to left, and any other value left to right.
        view.setLayoutDirection(lang == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        // The child views are looked up through the dialog, which works only after setContentView
        // has attached the inflated view.
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    public void showLoadingDialog() {
       // Loading
        if (pDialog != null) {
            // Every call sets the bar color and title again before showing. Because the dialog
            // cannot be cancelled, the back button will not close it, and callers must call
            // dismissLoadingDialog.
            pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.primary_dark));
            pDialog.setTitleText(getResources().getString(R.string.msg_loading_please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
        }

    }

    public void dismissLoadingDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }


}
