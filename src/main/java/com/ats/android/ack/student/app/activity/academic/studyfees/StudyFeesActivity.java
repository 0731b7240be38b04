/*
 * Lets a student enter an hours count and fetch their study fees for the current registration
 * semester, then shows each fee line and the total. onCreate shows study_fees_layout through a
 * base-class helper, using the services bean passed in the intent extras, and then wires two taps.
 * Tapping Calculate checks the hours field, shows a loading dialog and sends the request with
 * AbsenceHndlerListener as the callback. The listener closes the dialog, then either fills the
 * list through a new AbsenceAdapter and sets the total text, or shows a message. The info icon
 * only opens a tooltip.
 */
package com.ats.android.ack.student.app.activity.academic.studyfees;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studyfees.StudentStudyFeesEntity;
import com.ats.android.ack.student.app.entity.academic.studyfees.StudyFeesBeans;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

public class StudyFeesActivity extends BaseActivityNew {

    /**
     * Used as an info icon: onCreate makes it visible, swaps its image for the platform info
     * drawable and opens a tooltip when it is tapped.
     */
    private ImageView imageViewAddNewCourse;
    private FrameLayout frameLayout;

    private ListView listViewAbsences;
    private UserSession userPref;
    private EditText editTextHoursCount;
    /**
     * Replaced by a new instance on each successful response with at least one fee line.
     */
    private AbsenceAdapter adapter;
    private Button buttonCalculate;
    private TextView TextViewTotalFees;


    /**
     * Read from the "USER_SERVICES_BEAN" intent extra and handed to the base class when the screen
     * layout is shown.
     */
    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        // The views looked up below belong to study_fees_layout, which is shown through this
        // helper, so those lookups come after this call.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.study_fees_layout, userServicesBean);
        
        // Keeps the soft keyboard closed when the screen first opens, even though the hours field
        // is present.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        imageViewAddNewCourse = findViewById(R.id.imageViewAddNewCourse);
        imageViewAddNewCourse.setVisibility(View.VISIBLE);
        imageViewAddNewCourse.setImageResource(android.R.drawable.ic_menu_info_details);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        editTextHoursCount = findViewById(R.id.editTextHoursCount);
        buttonCalculate = findViewById(R.id.buttonCalculate);
        TextViewTotalFees = findViewById(R.id.TextViewTotalFees);
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String hours = editTextHoursCount.getText().toString();
                // Only an empty field is rejected here; any other text is sent to the server
                // exactly as typed, so a value like "12" goes through unchanged as a string.
                if (hours.length() == 0) {
                    showMessage(getResources().getString(R.string.msg_fill_hours_count_field),userPref.retrieveAppLang());

                } else {
                    // The dialog opened here is dismissed by the listener in both onSuccess and
                    // onFail.
                    showLoadingDialog();
                    // Sends the app language as a string, the logged-in student's id and the
                    // registration semester, all taken from the saved login session, along with
                    // the typed hours.
                    ApiHandlerNew.getInstance(StudyFeesActivity.this).getStudentStudyFees("" + userPref.retrieveAppLang(),
                            userPref.retrieveLoginData().getStudentSessionBean().getStudentId(),
                            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(),
                            hours, new AbsenceHndlerListener());
                }
            }
        });

        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tooltip is built on every tap and anchored to the tapped icon. It shows
                // the study fees explanation text centred, without a transparent overlay.
                new SimpleTooltip.Builder(StudyFeesActivity.this)
                        .anchorView(v)
                        .text(getResources().getString(R.string.study_fees_message))
                        .gravity(Gravity.CENTER)
                        .animated(true)
                        .transparentOverlay(false)
                        .build()
                        .show();
            }
        });
    }

    /**
     * Binds fee lines to rows of cell_study_fees_layout. It keeps a reference to the list from the
     * response rather than building its own.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<StudyFeesBeans> mAbsencesList;
        private Context mContext;

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        public AbsenceAdapter(Context mContext, List<StudyFeesBeans> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return mAbsencesList.size();
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, because the fee lines carry no id the adapter
            // uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StudyFeesBeans studyFeesBeans = mAbsencesList.get(position);
            ViewHolder holder = null;
            // Inflates a row only when the ListView has no recycled view to offer. The ViewHolder
            // is stored in the row's tag so that reused rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_study_fees_layout, null);
                holder = new ViewHolder();
                holder.textViewDescription = convertView.findViewById(R.id.textViewDescription);
                holder.textViewAmount = convertView.findViewById(R.id.textViewAmount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewDescription.setText(studyFeesBeans.getFeesDesc());
            // The amount and the currency shortcut are joined with one space, so an amount of 150
            // with shortcut "USD" shows as "150 USD".
            holder.textViewAmount.setText(studyFeesBeans.getFeesAmount()+" "+studyFeesBeans.getCurrencyShortcut());

            return convertView;
        }

        class ViewHolder {
            TextView textViewDescription;
            TextView textViewAmount;
        }

    }
    /**
     * Handles the fees response on behalf of the activity and always closes the loading dialog
     * first.
     */
    @SuppressWarnings("unchecked")
    private class AbsenceHndlerListener implements ApiHandlerListener<StudentStudyFeesEntity> {

        @Override
        public void onSuccess(StudentStudyFeesEntity studentStudyFeesEntity) {

            dismissLoadingDialog();
            // When the response has no fee lines, only a message is shown; the list and total from
            // any earlier calculation stay on screen.
            if (studentStudyFeesEntity.getStudyFeesBeansList().size() > 0) {
                List<StudyFeesBeans> items = studentStudyFeesEntity.getStudyFeesBeansList();

                adapter = new AbsenceAdapter(StudyFeesActivity.this, items);
                listViewAbsences.setAdapter(adapter);
                // The total is shown exactly as the server sent it, with no sum taken over the
                // listed amounts.
                TextViewTotalFees.setText(studentStudyFeesEntity.getTotalStudyFees());

            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }

        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            // On failure the exception's own message is shown, passed along with the current app
            // language.
            showMessage(e.getMessage(),userPref.retrieveAppLang());
        }
    }

}
