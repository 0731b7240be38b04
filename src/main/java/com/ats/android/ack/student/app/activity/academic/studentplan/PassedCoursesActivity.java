/*
 * Shows the courses of one plan category as a list, with name, code, status, hours, semester, mark
 * and letter grade on each row. The category arrives as a serialized PlanCategoriesEntity in the
 * launching intent. onCreate reads the extras, inflates the shared all_courses_plan layout through
 * the base activity, binds the list to an AbsenceAdapter over the category's courses, and fills
 * the credit, earned and remaining hour summary. The group type decides what is shown: "-10" hides
 * the summary rows here and the semester row in every cell, and any other value shows them. The
 * adapter reads planCategoriesEntity from the activity, so that field must be set before the list
 * is bound.
 */
package com.ats.android.ack.student.app.activity.academic.studentplan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.studentplan.AllCoursesEntity;
import com.ats.android.ack.student.app.entity.academic.studentplan.PlanCategoriesEntity;

import java.util.List;

public class PassedCoursesActivity extends BaseActivityNew {
    private FrameLayout frameLayout;
    private TextView textViewCreditHours,textViewEarnedHours,textViewRemainHours;
    /**
     * Summary rows; all three are hidden together for the "-10" group type.
     */
    private LinearLayout linearEarned,linearRemain,linearApproved;
    /**
     * Divider that the adapter makes visible once it reports a non-empty list, and that onDestroy
     * hides again.
     */
    private View sideLine;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private PlanCategoriesEntity planCategoriesEntity;

    /**
     * Inner rather than static, so it can reach sideLine and planCategoriesEntity of the enclosing
     * activity.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AllCoursesEntity> mAbsencesList;
        private Context mContext;
        class ViewHolder{
            TextView textViewCourseName,textViewCourseCode,textViewStatus,
                    textViewConfirmedHours,textViewSemester,textViewMark,textViewLetterGrade;
            LinearLayout linearSemester;
        }
        public AbsenceAdapter(Context context, List<AllCoursesEntity> absencesList) {
            this.mAbsencesList = absencesList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Side effect on every count query: a non-empty list turns the divider on. Nothing
            // here turns it off for an empty list.
            if(mAbsencesList.size() > 0){
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final AllCoursesEntity absencesBean = mAbsencesList.get(position);
            // Recycles row views. A fresh cell is inflated and its child views cached in a
            // ViewHolder tag only when the list has no view to reuse, so every field below must be
            // set on each call to overwrite the previous row's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_passed_courses, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                viewHolder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
                viewHolder.textViewConfirmedHours = (TextView) convertView.findViewById(R.id.textViewConfirmedHours);
                viewHolder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                viewHolder.textViewMark = (TextView) convertView.findViewById(R.id.textViewMark);
                viewHolder.textViewLetterGrade = (TextView) convertView.findViewById(R.id.textViewLetterGrade);
                viewHolder.linearSemester = (LinearLayout) convertView.findViewById(R.id.linearSemester);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A field whose value is the literal text "null" is shown empty rather than as that
            // word.
            viewHolder.textViewCourseName.setText(!absencesBean.getCourseName().equals("null")?absencesBean.getCourseName():"");
            viewHolder.textViewCourseCode.setText(!absencesBean.getCourseCode().equals("null")?absencesBean.getCourseCode():"");
            viewHolder.textViewStatus.setText(!absencesBean.getCourseStatusDesc().equals("null")?absencesBean.getCourseStatusDesc():"");
            viewHolder.textViewConfirmedHours.setText(!absencesBean.getCriditHour().equals("null")?absencesBean.getCriditHour():"");
            viewHolder.textViewSemester.setText(!absencesBean.getSemester().equals("null")?absencesBean.getSemester():"");
            viewHolder.textViewLetterGrade.setText(!absencesBean.getLetterGrade().equals("null")?absencesBean.getLetterGrade():"");
            viewHolder.textViewMark.setText(!absencesBean.getConfirmedMark().equals("null")?absencesBean.getConfirmedMark():"");
            // "-10" is the group type StudentPlanMainActivity gives its synthetic out-of-plan
            // category, and those rows hide the semester block. Both branches set visibility
            // because a recycled cell may carry the other state.
            if(planCategoriesEntity.getGroupType().equals("-10")){
                viewHolder.linearSemester.setVisibility(View.GONE);
            }else {
                viewHolder.linearSemester.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the divider before the base class tears the activity down.
        sideLine.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle bundle = getIntent().getExtras();
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        planCategoriesEntity = (PlanCategoriesEntity) bundle.getSerializable("PLAN_CATEGORIES_ENTITY");
        // The base activity places all_courses_plan inside its frame, and this must happen before
        // the findViewById calls below can find these views.
        frameLayout = showFramelayoutFromUserServise(this,R.layout.all_courses_plan, userServicesBean);
        textViewCreditHours = (TextView)findViewById(R.id.textViewCreditHours);
        textViewEarnedHours = (TextView)findViewById(R.id.textViewEarnedHours);
        textViewRemainHours = (TextView)findViewById(R.id.textViewRemainHours);
        linearEarned = (LinearLayout)findViewById(R.id.linearEarned);
        linearRemain = (LinearLayout)findViewById(R.id.linearRemain);
        linearApproved = (LinearLayout)findViewById(R.id.linearApproved);
        listViewAbsences = (ListView)findViewById(R.id.listViewAbsences);
        sideLine = (View)findViewById(R.id.sideLine);
        // With no courses the adapter is never attached and the hour summary keeps its layout
        // defaults; only the no-data message is shown.
        if(planCategoriesEntity.getListOfAllCourses().size() > 0){
            adapter = new AbsenceAdapter(this,planCategoriesEntity.getListOfAllCourses());
            listViewAbsences.setAdapter(adapter);
            if(planCategoriesEntity.getGroupType().equals("-10")){
                linearEarned.setVisibility(View.GONE);
                linearRemain.setVisibility(View.GONE);
                linearApproved.setVisibility(View.GONE);
            }else {
                // Summary hours fall back to "0" for the literal "null", while the cells fall back
                // to empty text. For example, hours "null", earned "12" and remain "6" display 0,
                // 12 and 6.
                textViewCreditHours.setText(!planCategoriesEntity.getHours().equals("null")
                        ?planCategoriesEntity.getHours():"0");
                textViewEarnedHours.setText(!planCategoriesEntity.getEarnedHours().equals("null")
                        ?planCategoriesEntity.getEarnedHours():"0");
                textViewRemainHours.setText(!planCategoriesEntity.getRemainHours().equals("null")
                        ?planCategoriesEntity.getRemainHours():"0");
            }
        }else {
            showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
        }
    }
}
