/*
 * Shows the logged-in student's courses for the current semester and whether each has absences,
 * and opens a detail screen for courses that do. onCreate reads the services bean from the intent
 * and builds the shared absences layout. It then shows a loading dialog and requests the data, and
 * the reply reaches AbsenceHndlerListener. That listener closes the dialog and either binds an
 * AbsenceAdapter or shows a no-data message. Tapping a row that has absences passes that course
 * and the services bean to AbsenceDetailsActivity, and the info icon shows a tooltip.
 */
package com.ats.android.ack.student.app.activity.personal.absences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.absences.AbsenceCourseEntity;
import com.ats.android.ack.student.app.entity.personal.absences.StudentAbsenceBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

public class AbsenceActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserServicesBean userServicesBean;
    private ImageView imageViewAddNewCourse;
    private View sideLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // getExtras() must be non-null, so the launching intent has to carry extras. The same
        // "USER_SERVICES_BEAN" key is passed on to the details screen.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        imageViewAddNewCourse = (ImageView) findViewById(R.id.imageViewAddNewCourse);
        // The add-course image view is reused here as an info button. It is made visible, given
        // the system info icon, and its click handler below shows a tooltip.
        imageViewAddNewCourse.setVisibility(View.VISIBLE);

        imageViewAddNewCourse.setImageResource(android.R.drawable.ic_menu_info_details);

        sideLine=  findViewById(R.id.sideLine);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The dialog stays up until AbsenceHndlerListener dismisses it in either onSuccess or
        // onFail.
        showLoadingDialog();
        // The language code is sent as a string, together with the student id and current semester
        // taken from the stored login data.
        ApiHandlerNew.getInstance(this).getStudentAbsence("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getStudentSessionBean().getStudentId()
                , userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AbsenceCourseEntity detialBean = (AbsenceCourseEntity) listViewAbsences.getItemAtPosition(i);

                // Only courses flagged with absences open the detail screen; other taps do
                // nothing. This matches getView, which hides the arrow and holder for those rows.
                if(detialBean.isHasAbsence()) {
                    Intent absenceIntent = new Intent(getApplicationContext(), AbsenceDetailsActivity.class);
                    absenceIntent.putExtra("ABSENCE_COURSE_ENTITY", detialBean);
                    absenceIntent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    startActivity(absenceIntent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });

        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tooltip is anchored to the tapped icon, centred and animated, and it draws
                // no transparent overlay.
                SimpleTooltip tooltip = new SimpleTooltip.Builder(AbsenceActivity.this)
                        .anchorView(view)
                        .text(getResources().getString(R.string.absences_tool_tips))
                        .gravity(Gravity.CENTER)
                        .animated(true)
                        .transparentOverlay(false)
                        .build();
                tooltip.show();
            }
        });
    }

    /**
     * Adapts the list of absence courses returned by the request. It keeps the list reference it
     * is given rather than a copy.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<AbsenceCourseEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<AbsenceCourseEntity> items) {
            this.mAbsencesList = items;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // getCount has a side effect: it makes the side line visible once the list has rows.
            // ListView queries the count when the adapter is set, so the line appears as the data
            // is bound. An empty list leaves the line as it was.
            if(mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final AbsenceCourseEntity absenceCourseEntity = mAbsencesList.get(i);
            ViewHolder holder = null;
            // Views are recycled. A layout is inflated and its holder built only when no old row
            // is offered; otherwise the holder is read back from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_absence_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewSection = (TextView) view.findViewById(R.id.textViewSection);
                holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);
                holder.ivArrow = (ImageView) view.findViewById(R.id.ivArrow);
                holder.rlHolder = view.findViewById(R.id.rlHolder);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Any field holding the literal text "null" is shown as empty.
            holder.textViewCourseName.setText(absenceCourseEntity.getCourseName().equals("null") ? "" : absenceCourseEntity.getCourseName());
            holder.textViewCourseCode.setText(absenceCourseEntity.getCourseCode().equals("null") ? "" : absenceCourseEntity.getCourseCode());
            holder.textViewActivity.setText(absenceCourseEntity.getActivityDesc().equals("null") ? "" : absenceCourseEntity.getActivityDesc());
            holder.textViewSection.setText(absenceCourseEntity.getSectionCode().equals("null") ? "" : absenceCourseEntity.getSectionCode());
            // Each branch sets the status text and both visibilities, so a recycled row from the
            // other state is fully reset.
            if(absenceCourseEntity.isHasAbsence()) {
                holder.textViewStatus.setText(getResources().getString(R.string.has_absences));
                holder.rlHolder.setVisibility(View.VISIBLE);
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            else {
                holder.textViewStatus.setText(getResources().getString(R.string.no_absences));
                holder.rlHolder.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
            }

            // With language code 1 the arrow is turned 180 degrees. Any other code resets it to 0,
            // so a recycled row never keeps a stale rotation.
            if (userPref.retrieveAppLang() == 1)
                holder.ivArrow.setRotation(180);
            else
                holder.ivArrow.setRotation(0);

            return view;
        }

        /**
         * Caches the row's child views so findViewById runs only once per inflated row.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewActivity;
            TextView textViewSection;
            TextView textViewStatus;
            ImageView ivArrow;
            View rlHolder;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<StudentAbsenceBean> {

        @Override
        public void onSuccess(StudentAbsenceBean result) {
            dismissLoadingDialog();
            // The adapter is built only for a non-empty course list. An empty list shows the
            // no-data message and leaves the list unbound.
            if (result.getListOfAbsenceCourses().size() > 0) {
                List<AbsenceCourseEntity> absences = result.getListOfAbsenceCourses();
                adapter = new AbsenceAdapter(AbsenceActivity.this, absences);
                listViewAbsences.setAdapter(adapter);

            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            // On failure the exception's message is shown in the current app language.
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The side line is hidden when the activity is destroyed.
        sideLine.setVisibility(View.GONE);
    }
}
