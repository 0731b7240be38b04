/*
 * Lists the courses of one study-plan category with name, code, status and hours, each row
 * coloured by its row style, under a summary of credit, earned and remaining hours. onCreate reads
 * the UserServicesBean and PlanCategoriesEntity from the intent, builds the all_courses_plan
 * screen through showFramelayoutFromUserServise and hands the category's course list to
 * AbsenceAdapter. A group type of "-10" switches to a reduced view: onCreate hides the summary
 * blocks and getView hides each row's status and prerequisite sections. The side line is shown by
 * the adapter once it reports a non-empty list and hidden again in onDestroy.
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

public class AllPlanCoursesActivity extends BaseActivityNew {

    private ListView                listViewAbsences;
    private FrameLayout             frameLayout;
    private View                    sideLine;
    private AbsenceAdapter          adapter;
    private UserSession             userPref;
    private UserServicesBean        userServicesBean;
    private TextView                textViewCreditHours,textViewEarnedHours,textViewRemainHours;
    private PlanCategoriesEntity    planCategoriesEntity;
    private LinearLayout            linearEarned,linearRemain,linearApproved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);

        Bundle bundle  = getIntent().getExtras();
        // Both extras must be present under these keys; the category entity is also read by the
        // adapter for every row, to check the group type.
        userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        planCategoriesEntity =(PlanCategoriesEntity) bundle.getSerializable("PLAN_CATEGORIES_ENTITY");

        // The layout id and services bean go to the base class helper; the lookups that follow
        // come after it so the plan layout's views can be found.
        frameLayout = (FrameLayout) showFramelayoutFromUserServise(this,R.layout.all_courses_plan,userServicesBean);

        listViewAbsences    = (ListView)            findViewById(R.id.listViewAbsences);
        // Nothing in onCreate changes this line's visibility; only the adapter's getCount and
        // onDestroy do.
        sideLine            =                       findViewById(R.id.sideLine);

        textViewCreditHours = (TextView)            findViewById(R.id.textViewCreditHours);
        textViewEarnedHours = (TextView)            findViewById(R.id.textViewEarnedHours);
        textViewRemainHours = (TextView)            findViewById(R.id.textViewRemainHours);

        linearEarned        = (LinearLayout)        findViewById(R.id.linearEarned);
        linearRemain        = (LinearLayout)        findViewById(R.id.linearRemain);
        linearApproved        = (LinearLayout)      findViewById(R.id.linearApproved);


        // With an empty course list, no adapter is set, the hour summary is left untouched and the
        // no-data message is shown instead.
        if(planCategoriesEntity.getListOfAllCourses().size() >0){
            adapter = new AbsenceAdapter(this, planCategoriesEntity.getListOfAllCourses());
            listViewAbsences.setAdapter(adapter);

            // For group type "-10" the earned, remaining and approved blocks are hidden and the
            // hour texts are never filled; any other type fills them.
            if(planCategoriesEntity.getGroupType().equals("-10")) {
                linearEarned.setVisibility(View.GONE);
                linearRemain.setVisibility(View.GONE);
                linearApproved.setVisibility(View.GONE);

            }else{

                // The literal text "null" from the entity becomes "0", so a category without
                // recorded hours reads 0 instead of the word null; any other value is shown as
                // given.
                textViewCreditHours.setText(!planCategoriesEntity.getHours().equals("null") ?
                        planCategoriesEntity.getHours(): "0");
                textViewEarnedHours.setText(!planCategoriesEntity.getEarnedHours().equals("null")?
                        planCategoriesEntity.getEarnedHours():"0");
                textViewRemainHours.setText(!planCategoriesEntity.getRemainHours().equals("null") ?
                        planCategoriesEntity.getRemainHours():"0");
            }
        }else{
            showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
        }


    }

    @Override
    protected void onDestroy() {

        // Hides the side line the adapter made visible before the base class tears the activity
        // down.
        sideLine.setVisibility(View.GONE);

        super.onDestroy();

    }

    /**
     * Adapter over the category's course list; it reads the enclosing activity's
     * planCategoriesEntity and sideLine, so it works only inside this activity.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<AllCoursesEntity>     mAbsencesList;
        private Context              mContext;


        public AbsenceAdapter(Context context, List<AllCoursesEntity> items) {
            mAbsencesList = items;
            mContext      = context;
        }

        @Override
        public int getCount() {
            // getCount also reveals the side line. The list view calls it once the adapter is set,
            // so a non-empty list makes the line visible; nothing here hides it again.
            if (mAbsencesList.size() > 0 ){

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
            AllCoursesEntity entity = mAbsencesList.get(position);
            ViewHolder holder;

            // A new row is inflated and its views are looked up once, then cached in a ViewHolder
            // set as the row's tag. A recycled row reuses those views, so every field below is set
            // again for each position.
            if (convertView == null) {


                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_all_plan_courses,null);

                holder = new ViewHolder();
                holder.textViewCourseName             = (TextView)  convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCourseCode             = (TextView)  convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewStatus                 = (TextView)  convertView.findViewById(R.id.textViewStatus);
                holder.textViewConfirmedHours         = (TextView)  convertView.findViewById(R.id.textViewConfirmedHours);
                holder.textViewPrerequisiteCourses    = (TextView)  convertView.findViewById(R.id.textViewPrerequisiteCourses);


                holder.linearCourseCode               = (LinearLayout)  convertView.findViewById(R.id.linearCourseCode);
                holder.linearStatus                   = (LinearLayout)  convertView.findViewById(R.id.linearStatus);
                holder.linearConfirmedHours           = (LinearLayout)  convertView.findViewById(R.id.linearConfirmedHours);
                holder.linearPrerequestCourses        = (LinearLayout)  convertView.findViewById(R.id.linearPrerequestCourses);

                holder.rlHolder                           = convertView.findViewById(R.id.rlHolder);

                convertView.setTag(holder);


            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Each text swaps the literal "null" for an empty string, so a course whose status is
            // "null" shows a blank status. Every text is rewritten on each call, so a recycled row
            // never keeps the previous course's values.
            holder.textViewCourseName              .setText(!entity.getCourseName()          .equals("null")? entity.getCourseName()           :""  );
            holder.textViewCourseCode              .setText(!entity.getCourseCode()          .equals("null")? entity.getCourseCode()           :""  );
            holder.textViewStatus                  .setText(!entity.getCourseStatusDesc()    .equals("null")? entity.getCourseStatusDesc()     :""  );
            holder.textViewConfirmedHours          .setText(!entity.getCriditHour()          .equals("null")? entity.getCriditHour()           :""  );

            // Both branches set visibility explicitly, so a recycled row always matches the
            // current group type instead of keeping its last state.
            if(planCategoriesEntity.getGroupType().equals("-10")) {
                holder.linearPrerequestCourses        .setVisibility(View.GONE);
                holder.linearStatus                   .setVisibility(View.GONE);

            }else{
                holder.linearPrerequestCourses        .setVisibility(View.VISIBLE);
                holder.linearStatus                   .setVisibility(View.VISIBLE);
            }



            // Maps the row style to a background colour, matching case-insensitively, and the
            // literal "null" gets white. A style not listed here also gets white, so a recycled
            // row never keeps the colour of the last row it showed.
            if (entity.getRowStyle().equalsIgnoreCase("null"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.white_color));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_enrolled"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_enrolled));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_equivilant"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_equivilant));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_droped"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_droped));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_eliminated"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_eliminated));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_prohibited"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_prohibited));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_cancelled"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_cancelled));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_exepted"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_exepted));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_transfered"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_transfered));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_incomplete"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_incomplete));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_with_drowal_pass"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_with_drowal_pass));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_with_drowal_fail"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_with_drowal_fail));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_hold"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_hold));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_continue"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_continue));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_exlude"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_exlude));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_repeted"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_repeted));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_not_taken"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_not_taken));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_status_passed"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_status_passed));
            }else if (entity.getRowStyle().equalsIgnoreCase("course_status_fail"))  {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_status_fail));
            }else {
                holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.white_color));
            }


            return convertView;
        }


        /**
         * Holds the views found once per inflated row; it is stored with setTag and fetched with
         * getTag when the row is reused.
         */
        class ViewHolder {
            LinearLayout linearCourseCode,linearStatus,linearConfirmedHours,linearPrerequestCourses;
            TextView    textViewCourseName,textViewCourseCode;
            TextView    textViewStatus,textViewConfirmedHours;
            TextView    textViewPrerequisiteCourses;
            View        rlHolder;

        }
    }
}
