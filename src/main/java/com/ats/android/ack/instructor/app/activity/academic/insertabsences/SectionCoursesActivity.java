/*
 * Lists the instructor's courses for the current semester so that one can be chosen for recording
 * absences. onCreate reads the service bean and service type from the launching intent, shows a
 * loading dialog and requests the courses from ApiStaffHandler. The AbsenceHndlerListener callback
 * closes the dialog and either binds the returned list to AbsenceAdapter or shows a no-data
 * message. Tapping a row sends the same bean, the service type and the chosen course entity on to
 * DayTimeActivity. The listener and adapter share the activity's userPref, sideLine and list view
 * fields.
 */
package com.ats.android.ack.instructor.app.activity.academic.insertabsences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.instructor.app.entity.insertabsences.GetStaffCoursesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.List;

public class SectionCoursesActivity extends BaseActivityNew
{
	private FrameLayout frameLayout;
	private ListView listViewAbsences;
	private int serviceType;
	private UserServicesBean userServicesBean;
	private UserSession userPref;
	private View sideLine;
	private AbsenceAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		userPref = new UserSession(this);
		
		// The caller must supply both extras, because they are read without checks and later
		// forwarded unchanged to DayTimeActivity.
		Bundle bundle = getIntent().getExtras();
		userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
		serviceType = bundle.getInt("SERVICE_TYPE");
		
		frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
		sideLine = findViewById(R.id.sideLine);
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		
		// The dialog stays up until one of the listener callbacks dismisses it, on either success
		// or failure.
		showLoadingDialog();
		// The language code is turned into a string by concatenation, and the instructor id and
		// current semester come from the stored login data, so a login must already be saved.
		ApiStaffHandler.getInstance(this).getStaffCoursesForInsertAbsence(userPref.retrieveAppLang() + "", userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), new AbsenceHndlerListener());
		
		listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The item is the adapter's getItem result, which is the response entity at the
				// same position.
				GetStaffCoursesEntity getStaffCoursesEntity = (GetStaffCoursesEntity) listViewAbsences.getItemAtPosition(position);
				
				Intent intent = new Intent(getApplicationContext(), DayTimeActivity.class);
				intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
				intent.putExtra("SERVICE_TYPE", serviceType);
				intent.putExtra("GET_STAFF_COURSES_ENTITY", getStaffCoursesEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
			}
		});
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Hides the divider that getCount made visible when the list had rows.
		sideLine.setVisibility(View.GONE);
	}
	
	/**
	 * Receives the course list request result and updates the screen.
	 */
	private class AbsenceHndlerListener implements ApiHandlerListener<List<GetStaffCoursesEntity>>
	{
		
		@Override
		public void onSuccess(List<GetStaffCoursesEntity> response)
		{
			dismissLoadingDialog();
			// With an empty response no adapter is set, so the list stays blank and sideLine is
			// never made visible.
			if (response.size() > 0)
			{
				adapter = new AbsenceAdapter(SectionCoursesActivity.this, response);
				listViewAbsences.setAdapter(adapter);
			}
			else
			{
				showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
			}
		}
		
		@Override
		public void onFail(Exception exception)
		{
			dismissLoadingDialog();
			// The exception's own message is shown to the user as it is.
			showMessage(exception.getMessage(), userPref.retrieveAppLang());
		}
	}
	
	/**
	 * Binds course entities to recycled rows, caching each row's views in a ViewHolder stored as
	 * the view's tag.
	 */
	class AbsenceAdapter extends BaseAdapter
	{
		private Context mContext;
		private List<GetStaffCoursesEntity> mAbsencesList;
		
		public AbsenceAdapter(Context context, List<GetStaffCoursesEntity> absences)
		{
			mAbsencesList = absences;
			mContext = context;
		}
		
		@Override
		public int getCount()
		{
			// Reveals sideLine as a side effect whenever the ListView asks for the count of a
			// non-empty list; nothing here hides it again.
			if (mAbsencesList.size() > 0)
			{
				sideLine.setVisibility(View.VISIBLE);
			}
			return mAbsencesList.size();
		}
		
		@Override
		public Object getItem(int position)
		{
			return mAbsencesList.get(position);
		}
		
		@Override
		public long getItemId(int position)
		{
			// The row position doubles as the id, since entities carry no id that is used here.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			GetStaffCoursesEntity ab = mAbsencesList.get(position);
			// Views are looked up only when a row is first inflated; recycled rows reuse the
			// tagged holder.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_staff_courses_send_mail, null);
				holder = new ViewHolder();
				holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
				holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);

				holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
				holder.rlHolder =  convertView.findViewById(R.id.rlHolder);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The server sends the text "null" for missing values
			holder.textViewCourseName.setText(ab.getCourseName().equals("null") ? "" : ab.getCourseName());
			holder.textViewCourseCode.setText(ab.getCourseCode().equals("null") ? "" : ab.getCourseCode());
			holder.textViewActivity.setText(ab.getActivityDesc().equals("null") ? "" : ab.getActivityDesc());
			holder.textViewSection.setText(ab.getSectionCode().equals("null") ? "" : ab.getSectionCode());

			// The rotation is set on every bind because a recycled row keeps the rotation from its
			// previous use. For language code 1 the arrow is turned 180 degrees, and for any other
			// code it is set back to 0.
			if (userPref.retrieveAppLang() == 1)
				holder.ivArrow.setRotation(180f);
			else
				holder.ivArrow.setRotation(0f);
			
			return convertView;
		}
		
		class ViewHolder
		{
			TextView textViewCourseName;
			TextView textViewCourseCode;
			TextView textViewActivity;
			TextView textViewSection;

			ImageView ivArrow;
			View rlHolder;
		}
	}
}
