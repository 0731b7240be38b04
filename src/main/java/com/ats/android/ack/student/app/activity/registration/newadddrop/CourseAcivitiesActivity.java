/*
 * Lists the activities of one chosen course, marked as main or complementary, so the student can
 * pick a section for each before the course is added. The activities are copied into
 * AddDropSingliton's list of selected courses with activity, and the adapter shows that shared
 * list. Each row opens CourseSectionsActivity with request code 1 and the row's position. That
 * activity writes the chosen section back at that position and returns RESULT_OK. The list is then
 * redrawn, and Continue is enabled once every entry has a section. Continue adds every entry
 * through AddDropBuissness, opens a new AddDropMainActivity and finishes the screens tracked by
 * static references.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropBuissness;
import com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness.AddDropSingliton;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;

import java.util.List;

public class CourseAcivitiesActivity extends BaseActivityNew {
    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private TextView textViewError;
    private Button buttonContinue;
    private AbsenceAdapter adapter;
    /**
     * This static reference lets CourseSectionsActivity and finishRelatedActivitis close this
     * screen from elsewhere. onDestroy clears it only while it still points to this instance.
     */
    public static Activity COURSE_ACIVITIES_ACTIVITY;
    private View sideLine;
    /**
     * Always true in this class. It is forwarded to CourseSectionsActivity, which then writes its
     * choice back into the shared list and returns a result instead of adding the course itself.
     */
    private boolean isComingFromActivity = true;
    private RegisteredCoursesEntity selectedCourseEntity;
    private UserSession userPref;
    private UserServicesBean userServicesBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        selectedCourseEntity = (RegisteredCoursesEntity) extras.getSerializable("SELECTED_COURSE_ENTITY");


        frameLayout = showFramelayoutFromUserServise(this, R.layout.reg_course_activities_layout, userServicesBean);
        listViewAbsences = findViewById(R.id.listViewAbsences);
        textViewError = findViewById(R.id.textViewError);
        buttonContinue = findViewById(R.id.buttonContinue);
        sideLine = findViewById(R.id.sideLine);
        // Continue stays disabled until onActivityResult finds a section on every entry.
        buttonContinue.setEnabled(false);
        COURSE_ACIVITIES_ACTIVITY = this;

        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(getResources().getString(R.string.activities_note));

        // The shared list is emptied before seeding. Without this, entries left over from an
        // earlier course would be shown, checked and added along with this course's activities.
        clearChashData();

        // One list entry is made per activity of the selected course. A row's index in this list
        // is the SELECTED_POSITION that CourseSectionsActivity later replaces.
        for (RegisteredCoursesEntity c : selectedCourseEntity.getListOfCourseActivities()) {
            AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity().add(c);
        }

        List<RegisteredCoursesEntity> listOfSelectedCoursesFromSinglton = AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity();
        adapter = new AbsenceAdapter(this, listOfSelectedCoursesFromSinglton);
        listViewAbsences.setAdapter(adapter);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entries are added in list order, one new AddDropBuissness per entry. The screens
                // are then closed.
                for (RegisteredCoursesEntity c : AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity()) {
                    new AddDropBuissness().addCourse(c);
                }

                finishRelatedActivitis();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The static field may already point to a newer instance. It is cleared only if it still
        // refers to this one, so that newer reference is left intact.
        if (COURSE_ACIVITIES_ACTIVITY == this)
            COURSE_ACIVITIES_ACTIVITY = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches the startActivityForResult call in the adapter. Other codes and cancelled
        // results leave both the list and the button unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                List<RegisteredCoursesEntity> listOfSelectedCoursesFromSinglton = AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity();
                // A new adapter over the shared list picks up the entry CourseSectionsActivity
                // replaced at the returned position.
                adapter = new AbsenceAdapter(this, listOfSelectedCoursesFromSinglton);
                listViewAbsences.setAdapter(adapter);

                // continue is only enabled once every activity has a section
                boolean isAllSectionsAreSelected = false;
                // A section code equal to the string "null" means no section has been chosen. For
                // example, codes ["A1", "null", "B2"] set the flag true at "A1", then set it false
                // and break at "null", so Continue stays disabled. An empty list leaves the flag
                // false.
                for (RegisteredCoursesEntity c : AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity()) {
                    if (!c.getSectionBean().getSectionCode().equals("null")) {
                        isAllSectionsAreSelected = true;
                    } else {
                        isAllSectionsAreSelected = false;
                        break;
                    }
                }

                // Only the enabling case is handled here. A false result leaves the button in
                // whatever state it already has.
                if (isAllSectionsAreSelected) {
                    buttonContinue.setEnabled(true);
                    buttonContinue.setBackground(getResources().getDrawable(R.drawable.my_button_bg));
                }
            }
        }
    }

    private void clearChashData() {
        AddDropSingliton.getInstance().getListOfSelectedCoursesWithActivity().clear();
    }

    /**
     * startActivity returns before the new main screen is created, so ADDD_ROP_MAIN_ACTIVITY still
     * refers to the earlier instance when it is finished below. Each static reference is checked
     * for null because that screen may not exist.
     */
    private void finishRelatedActivitis() {
        Intent intent = new Intent(CourseAcivitiesActivity.this, AddDropMainActivity.class);
        intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
        startActivity(intent);
        if (AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY != null)
            AvailableCoursesActivity.AVAILABLE_COURSES_ACTIVITY.finish();
        if (COURSE_ACIVITIES_ACTIVITY != null)
            COURSE_ACIVITIES_ACTIVITY.finish();
        if (AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY != null)
            AddDropMainActivity.ADDD_ROP_MAIN_ACTIVITY.finish();
    }


    /**
     * Adapts the shared list to rows. The string "null" in any displayed field is shown as empty
     * text.
     */
    class AbsenceAdapter extends BaseAdapter {
        private List<RegisteredCoursesEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<RegisteredCoursesEntity> absenceList) {
            this.mAbsencesList = absenceList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // getCount also makes the side line visible whenever the list has entries. Nothing
            // here hides it again.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final RegisteredCoursesEntity data = mAbsencesList.get(position);

            if (convertView == null) {
                // Rows are inflated once and reused through the ViewHolder stored as the tag.
                // Every field is rebound on each call so a recycled row shows none of its previous
                // item.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_activities_layout, null);
                holder = new ViewHolder();
                holder.textViewSection = convertView.findViewById(R.id.textViewSection);
                holder.textViewCourseName = convertView.findViewById(R.id.textViewCourseName);
                holder.textViewHours = convertView.findViewById(R.id.textViewHours);
                holder.textViewFacultyName = convertView.findViewById(R.id.textViewFacultyName);
                holder.textViewActivity = convertView.findViewById(R.id.textViewActivity);
                holder.buttonViewSections = convertView.findViewById(R.id.buttonViewSections);
                holder.textViewAddedTime = convertView.findViewById(R.id.textViewAddedTime);
                holder.selected = convertView.findViewById(R.id.selected);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            holder.textViewCourseName.setText(!data.getCourseName().equals("null") ? data.getCourseName() : "");
            holder.textViewHours.setText(!data.getCreditHour().equals("null") ? data.getCreditHour() : "");
            holder.textViewFacultyName.setText(!data.getFacultyName().equals("null") ? data.getFacultyName() : "");
            // The flag is trimmed before comparing. Exactly "1" shows the main-activity label, and
            // any other value shows the complementary one.
            if (data.getIsMain().trim().equals("1"))
                holder.textViewActivity.setText(getResources().getString(R.string.main_activity));
            else
                holder.textViewActivity.setText(getResources().getString(R.string.complementary_activity));


            // A section code other than "null" counts as chosen, and the row shows the selected
            // mark with the section's code and time. Otherwise the mark and both texts are
            // cleared.
            if (!data.getSectionBean().getSectionCode().equals("null")) {
                holder.selected.setVisibility(View.VISIBLE);
                holder.textViewSection.setText(!data.getSectionBean().getSectionCode().equals("null") ? data.getSectionBean().getSectionCode() : "");
                holder.textViewAddedTime.setText(!data.getSectionBean().getSectionTime().equals("null") ? data.getSectionBean().getSectionTime() : "");
            } else {
                holder.selected.setVisibility(View.GONE);
                holder.textViewSection.setText("");
                holder.textViewAddedTime.setText("");
            }

            // The listener is replaced on every bind, so a recycled row always opens the sections
            // for its current item and position.
            holder.buttonViewSections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), CourseSectionsActivity.class);
                    intent.putExtra("SELECTED_COURSE_ENTITY", data);
                    // The position lets CourseSectionsActivity replace exactly this entry in the
                    // shared list before returning.
                    intent.putExtra("SELECTED_POSITION", position);
                    intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                    intent.putExtra("IS_COMING_FROM_ACTIVITY", isComingFromActivity);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewSection, textViewHours, textViewFacultyName, textViewActivity, textViewAddedTime;
            Button buttonViewSections;
            RelativeLayout selected;
        }
    }

}
