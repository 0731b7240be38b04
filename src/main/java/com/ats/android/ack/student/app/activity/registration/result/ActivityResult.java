/*
 * Shows a student's course results one semester at a time. onCreate fills a semester spinner from
 * the semesters held in DataSinglton, keeping labels and ids in two parallel lists so a spinner
 * position selects the matching id. Each selection shows a loading dialog and requests that
 * semester's marks through ApiHandlerNew. ResultHndlerListener then puts in a fresh ResultAdapter
 * or shows the error. Tapping a row whose average flag is "1" opens ActivityResultDetails, with
 * that course and the services bean passed as extras.
 */
package com.ats.android.ack.student.app.activity.registration.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.common.SemestersEntity;
import com.ats.android.ack.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.ack.student.app.util.DataSinglton;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.ArrayList;
import java.util.List;

public class ActivityResult extends BaseActivityNew{

	private FrameLayout		frameLayout;
	private Spinner			spinnerSemester;
	private View			sideLine;
	private ListView		listViewAbsences;
	private UserSession 	userPref;
	/**
	 * Index of the last spinner choice, used to look up the semester id in listOfSemestersValues.
	 */
	private int 			selectedSemesterPosetion;
	/**
	 * Filled in step with listOfSemestersValues, so the same index gives a semester's label and
	 * its id.
	 */
	private List<String>	listOfSemestersDesc 	= new ArrayList<String>();
	private List<String>	listOfSemestersValues 	= new ArrayList<String>();
	private UserServicesBean userServicesBean;
	private ResultAdapter	adapter;

	@Override
	protected void onDestroy()
	{
		// Hides the side line that ResultAdapter.getCount makes visible once rows exist.
		sideLine.setVisibility(View.GONE);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		userPref = new UserSession(this);
		// The starting intent must carry this bean, and it is passed on again when the details
		// screen is opened.
		userServicesBean = (UserServicesBean) getIntent().getExtras()
				.getSerializable("USER_SERVICES_BEAN");
		frameLayout = showFramelayoutFromUserServise(this, R.layout.course_result_layout, userServicesBean);
		
		spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);
		sideLine = (View) findViewById(R.id.sideLine);
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		List<SemestersEntity> listOfSemesters = DataSinglton.getInstance()
				.getListOfSemesters();
		// Both lists get one entry per semester in the same order, which keeps spinner positions
		// and semester ids aligned.
		for (SemestersEntity semester : listOfSemesters) 
		{
			listOfSemestersDesc.add(semester.getSemesterDesc());
			listOfSemestersValues.add(semester.getSemesterId());
		}
		
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(
				this, R.layout.custom_spinner_item,listOfSemestersDesc);
		spinnerSemester.setAdapter(adapterSpinner);

		// A Spinner also reports its first selection once it is laid out, so the first semester's
		// marks load without a tap. Every later change starts a new request.
		spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
				selectedSemesterPosetion = position;
				
				showLoadingDialog();
				
				// Arguments are the app language as a string, the session's primary language, the
				// user id and the chosen semester id. The reply goes to ResultHndlerListener.
				ApiHandlerNew.getInstance(ActivityResult.this)
				.getStudentCoursesMarks(""+userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
						userPref.retrieveLoginData().getLoginBean().getUserId(), listOfSemestersValues.get(selectedSemesterPosetion),
						new ResultHndlerListener());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
			}
		});
		
		
		listViewAbsences
				.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) 
					{
						CoursesResultsEntity courseResult = (CoursesResultsEntity) listViewAbsences
								.getItemAtPosition(position);
						// Only courses flagged as average ("1", with spaces and case ignored) open
						// a details screen. This is the same test that shows the arrow in getView.
						if(courseResult.getIsAvg().trim().equalsIgnoreCase("1"))
						{
							Intent intent = new Intent(
									getApplicationContext(),
									ActivityResultDetails.class);
							intent.putExtra("COURSES_RESULTS_ENTITY", courseResult);
							intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in,
									R.anim.fade_out);
						}
					}
				});
		
	} 
	
	private class ResultHndlerListener implements ApiHandlerListener<List<CoursesResultsEntity>>
	{
		@Override
		public void onSuccess(List<CoursesResultsEntity> response) {
			dismissLoadingDialog();
			// A new adapter replaces the previous semester's rows each time, so an empty reply
			// still clears the list before the no-data message appears.
			adapter = new ResultAdapter(ActivityResult.this, response);
			listViewAbsences.setAdapter(adapter);
			if(response.size() == 0)
			{
				showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
			}
		}

		@Override
		public void onFail(Exception e) {
			dismissLoadingDialog();
			// The exception's message text is shown as it is.
			showMessage(e.getMessage(), userPref.retrieveAppLang());
		}
	} 
	
	/**
	 * Binds CoursesResultsEntity rows to cell_course_result, reusing recycled cells through a
	 * ViewHolder stored as the view's tag.
	 */
	class ResultAdapter extends BaseAdapter 
	{
		class ViewHolder
		{
			TextView 		textViewCourseName;
			TextView 		textViewCourseCode;
			TextView 		textViewActivity;
			TextView 		textViewStatus;
			TextView 		textViewMark;
			TextView 		textViewLetterGrade;
			LinearLayout    linearLetterGrade;
			TextView 		textViewPassedStatus;
			ImageView		ivArrow;
			View 			rlHolder;
		}

		private List<CoursesResultsEntity> 	mAbsencesList;
		private Context 					mContext;

		public ResultAdapter(Context context,
				 List<CoursesResultsEntity> absences) {
			
			mAbsencesList = absences;
			mContext = context;
		}

		public int getCount() 
		{
			// Counting rows also reveals the activity's side line once there is at least one row.
			if (mAbsencesList.size() > 0)
			{
				sideLine.setVisibility(View.VISIBLE);
			}
			return mAbsencesList.size();
		}

		public Object getItem(int i) {
			return mAbsencesList.get(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ViewHolder holder = null;
			CoursesResultsEntity object = mAbsencesList.get(position);
			// Only fresh cells are inflated and looked up. Recycled cells take their holder from
			// the tag, so every field below must be set on each call.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_result,null);
				holder = new ViewHolder();
				holder.textViewCourseName 	= (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode 	= (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewActivity 	= (TextView) convertView.findViewById(R.id.textViewActivity);
				holder.textViewStatus 		= (TextView) convertView.findViewById(R.id.textViewStatus);
				holder.textViewMark 		= (TextView) convertView.findViewById(R.id.textViewMark);
				holder.textViewLetterGrade 	= (TextView) convertView.findViewById(R.id.textViewLetterGrade);
				holder.ivArrow 				= (ImageView) convertView.findViewById(R.id.ivArrow);
				holder.linearLetterGrade 	= (LinearLayout) convertView.findViewById(R.id.linearLetterGrade);
				holder.textViewPassedStatus = (TextView) convertView.findViewById(R.id.textViewPassedStatus);
				holder.rlHolder				= convertView.findViewById(R.id.rlHolder);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Fields holding the literal text "null" are shown as empty.
			holder.textViewCourseName 	.setText(!"null".equals(object.getCourseName()) ? object.getCourseName() : "");
			holder.textViewCourseCode 	.setText(!"null".equals(object.getCourseCode()) ? object.getCourseCode() : "");
			holder.textViewActivity 	.setText(!"null".equals(object.getActivityDesc()) ? object.getActivityDesc() : "");
			holder.textViewStatus 		.setText(!"null".equals(object.getCourseStatus()) ? object.getCourseStatus() : "");
			holder.textViewMark 		.setText(!"null".equals(object.getConfirmedMark()) ? object.getConfirmedMark() : "");
			holder.textViewLetterGrade 	.setText(!"null".equals(object.getLetterGrade()) ? object.getLetterGrade() : "");
			// Any value other than exactly "1" shows the failed string.
			holder.textViewPassedStatus .setText(object.getIsPassed().equals("1") ? getResources().getString(R.string.passed) : getResources().getString(R.string.failed));
			
			// The arrow is turned 180 degrees when the app language setting is 1 and reset to 0
			// otherwise, because a recycled cell may keep its old rotation.
			if(userPref.retrieveAppLang() == 1)
				holder.ivArrow.setRotation(180);
			else
				holder.ivArrow.setRotation(0);
			
			
			if(object.getIsAvg().trim().equalsIgnoreCase("1"))
			{
				holder.ivArrow.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.ivArrow.setVisibility(View.GONE);
			}
			
			
			// The passed colour needs both flags to be "1". For example, isPassed "1" with
			// showFinalExam "0" still gets the fail colour.
			if(object.getIsPassed().trim().equals("1") && object.getShowFinalExam().trim().equals("1"))
			{
				holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_status_passed));
			}
			else
			{
				holder.rlHolder.setBackgroundColor(getResources().getColor(R.color.course_status_fail));
			}

			return convertView;
		}
	}
}
