/*
 * Shows the assessment breakdown of one course that ActivityResult passes in. onCreate reads the
 * course and the services bean from the intent extras and lists the course's mark details through
 * ResultAdapter. It shows a footer with the confirmed mark when the final exam may be shown. No
 * request is made, so all data comes from the extras.
 */
package com.ats.android.ack.student.app.activity.registration.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.ats.android.ack.student.app.entity.registration.result.CourseMarkDetailsEntity;
import com.ats.android.ack.student.app.entity.registration.result.CoursesResultsEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityResultDetails extends BaseActivityNew{

	private FrameLayout		frameLayout;
	private View			sideLine;
	private ListView		listViewAbsences;
	private ResultAdapter	adapter;
	private UserSession 	userPref;
	private LinearLayout 	footer;
	private TextView 		confmarkTv;
	private UserServicesBean userServicesBean;
	private CoursesResultsEntity coursesResultsEntity;

	@Override
	protected void onDestroy()
	{
		sideLine.setVisibility(View.GONE);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		userPref = new UserSession(this);
		Bundle b = getIntent().getExtras();
		userServicesBean = (UserServicesBean) b
				.getSerializable("USER_SERVICES_BEAN");
		// Both extras must be present, because the course is used right away below.
		coursesResultsEntity = (CoursesResultsEntity) b.getSerializable("COURSES_RESULTS_ENTITY");
		
		frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);
		
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		sideLine = (View) findViewById(R.id.sideLine);

		adapter = new ResultAdapter(this,coursesResultsEntity.getListOfCurseDetails());
		listViewAbsences.setAdapter(adapter);
		
		footer = (LinearLayout) findViewById(R.id.course_fotter);
		confmarkTv = (TextView) findViewById(R.id.confmarkTv);

		// The footer appears only when showFinalExam is "1" and the confirmed mark is not the text
		// "null". Otherwise its visibility stays as the layout sets it.
		if(coursesResultsEntity.getShowFinalExam().equals("1") && !coursesResultsEntity.getConfirmedMark().equals("null"))
		{
			confmarkTv.setText(coursesResultsEntity.getConfirmedMark());
			footer.setVisibility(View.VISIBLE);
		}
	} 
	
	/**
	 * Binds CourseMarkDetailsEntity rows to cell_course_result_details, with the same view-holder
	 * reuse as in ActivityResult.
	 */
	class ResultAdapter extends BaseAdapter 
	{
		class ViewHolder
		{
			TextView 		textViewCourseDetails;
			TextView 		textViewMaxMark;
			TextView 		textViewMark;
			TextView 		textViewWeightedMark;
			CircleImageView markCircle;
			/**
			 * The mark's text colour and size as inflated, kept so that absent styling can be
			 * undone on recycled cells.
			 */
			ColorStateList	defaultMarkColors;
			float			defaultMarkSize;
		}

		private List<CourseMarkDetailsEntity> 	mAbsencesList;
		private Context 						mContext;

		public ResultAdapter(Context context,
				 List<CourseMarkDetailsEntity> absences) {
			
			mAbsencesList = absences;
			mContext = context;
		}

		public int getCount() 
		{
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
			CourseMarkDetailsEntity object = mAbsencesList.get(position);
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_result_details,null);
				holder = new ViewHolder();
				holder.textViewCourseDetails= (TextView) convertView.findViewById(R.id.textViewCourseDetails);
				holder.textViewMaxMark 		= (TextView) convertView.findViewById(R.id.textViewMaxMark);
				holder.textViewMark 		= (TextView) convertView.findViewById(R.id.textViewMark);
				holder.textViewWeightedMark = (TextView) convertView.findViewById(R.id.textViewWeightedMark);
				holder.markCircle 			= (CircleImageView) convertView.findViewById(R.id.markCircle);
				holder.defaultMarkColors	= holder.textViewMark.getTextColors();
				// getTextSize returns pixels, which is why the restore below uses COMPLEX_UNIT_PX.
				holder.defaultMarkSize		= holder.textViewMark.getTextSize();

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.textViewCourseDetails.setText(!object.getAssessmentDesc().equals("null") ? object.getAssessmentDesc() : "");
			holder.textViewMaxMark	    .setText(!object.getAssessmentMaxMark().equals("null") ? object.getAssessmentMaxMark() : "");
			// Reset to the defaults first, since this cell may last have shown an absent row with
			// white text, a smaller size and a red filter.
			holder.textViewMark.setTextColor(holder.defaultMarkColors);
			holder.textViewMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultMarkSize);
			holder.markCircle.clearColorFilter();
			// A "null" mark shows blank, unless the absent flag is "1". In that case the absent
			// label appears in white 9sp text on a red-tinted circle.
			if(object.getMark().equals("null"))
			{
				holder.textViewMark.setText("");
				if(object.getIsAbsent().equals("1")) 
				{
					holder.textViewMark.setTextColor(getResources().getColor(R.color.white));
					// The one-argument setTextSize uses sp units, unlike the pixel restore above.
					holder.textViewMark.setTextSize(9);
					holder.markCircle.setColorFilter(getResources().getColor(R.color.red_btn_bg_color));
					holder.textViewMark.setText(getResources().getString(R.string.absent));
				}
			}
			else holder.textViewMark	    .setText(!object.getMark().equals("null") ? object.getMark() : "");
			
			// String concatenation turns the weighted mark into text whatever its type.
			holder.textViewWeightedMark .setText(""+object.getWeightedAssessmentMark());

			return convertView;
		}
	}
}
