/*
 * Collects the inputs for one of three absence services, picked by the SERVICE_TYPE extra, calls
 * the matching staff API, and opens the next screen with the result. In insert mode the course
 * days load first. Picking a day loads its lecture times, and a date picker fills the lecture
 * date. The button then sends an AbsenceWrapperBean, turned into JSON, to fetch the section's
 * students. The two other modes read a student id and a date range and fetch absences for this
 * course or for all courses. The selections live in fields that the listener inner classes read
 * later to build the next intent.
 */
package com.ats.android.ack.instructor.app.activity.academic.insertabsences;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ats.android.ack.instructor.app.entity.insertabsences.AbsenceWrapperBean;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetCourseDaysEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStaffCoursesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentAllCoursesAbsencesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentCourseAbsencesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DayTimeActivity extends BaseActivityNew {
	private UserSession userPref;
	private UserServicesBean userServicesBean;
	private GetStaffCoursesEntity getStaffCoursesEntity;
	private int serviceType;
	private FrameLayout frameLayout;
	private Button buttonViewSectionStudents;
	private Spinner spinnerDays, spinnerTime;
	/**
	 * Both lists are replaced wholesale by API responses, and each spinner adapter wraps the same
	 * list object, so a spinner position is always a valid index into its list.
	 */
	private List<GetCourseDaysEntity> listOfCourseDays = new ArrayList<GetCourseDaysEntity>();
	private List<GetCourseDaysEntity> listOfCourseTimes = new ArrayList<GetCourseDaysEntity>();
	/**
	 * Filled by spinner listeners, the date picker or button clicks, and read by the response
	 * listeners when they build intents; selectedDayNo and selectedTimeNo stay null until their
	 * spinner reports a selection.
	 */
	private String selectedDayNo, selectedTimeNo, fromDateString, toDateString, studentIdString;
	private LinearLayout LinearInsert, LinearUpdateOrModify;
	/**
	 * myCalendar is recreated on each click of the insert date field, while the From and To
	 * calendars keep the last picked date, so reopening those pickers starts from the previous
	 * choice.
	 */
	private Calendar myCalendar = Calendar.getInstance();
	private Calendar myCalendarFrom = Calendar.getInstance();
	private Calendar myCalendarTo = Calendar.getInstance();
	/**
	 * Holds the latest course-students response so it can be forwarded to SectionStudentActivity
	 * as a Serializable extra.
	 */
	private AbsenceWrapperBean absenceWrapperBeanRetriveStudents = new AbsenceWrapperBean();
	/**
	 * Set only by the insert-mode date listener. The insert button checks the EditText text
	 * instead, so this can lag only if the field changes without the picker.
	 */
	private String selectedDate;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		// The caller must supply all three extras. getInt yields 0 for a missing SERVICE_TYPE, and
		// a value that matches none of the three service constants runs no branch below, leaving
		// the button without a click listener.
		Bundle bundle = getIntent().getExtras();
		userServicesBean = (UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
		getStaffCoursesEntity = (GetStaffCoursesEntity) bundle.getSerializable("GET_STAFF_COURSES_ENTITY");
		serviceType = bundle.getInt("SERVICE_TYPE");

		// The views found below come from the insert_absence_day_time_layout passed here, so this
		// call has to come before any findViewById.
		frameLayout = showFramelayoutFromUserServise(this,
				R.layout.insert_absence_day_time_layout, userServicesBean);

		buttonViewSectionStudents = (Button) findViewById(R.id.buttonViewSectionStudents);

		LinearInsert = (LinearLayout) findViewById(R.id.LinearInsert);
		LinearUpdateOrModify = (LinearLayout) findViewById(R.id.LinearUpdateOrModify);

		// Each mode shows one of the two input panels and hides the other, and gives the shared
		// button its own click behaviour.
		if (serviceType == InsertAbsencesMainActivity.serviceTypeInsert){
			LinearInsert.setVisibility(View.VISIBLE);
			LinearUpdateOrModify.setVisibility(View.GONE);

			spinnerDays = (Spinner) findViewById(R.id.spinnerDays);
			spinnerTime = (Spinner) findViewById(R.id.spinnerTime);
			final EditText edittext = (EditText) findViewById(R.id.editDate);

			// For the days request, the dialog is dismissed only when the list is empty or the
			// call fails. Otherwise it stays open until the time request started by the first day
			// selection returns.
			showLoadingDialog();
			// The app language is turned into a String by concatenating it with an empty string.
			ApiStaffHandler.getInstance(this).getCourseDays(""+userPref.retrieveAppLang(),
					userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
					userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
					getStaffCoursesEntity.getSection(), getStaffCoursesEntity.getCourseNo(),
					getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getCampusNo(),
					getStaffCoursesEntity.getActivityCode(), new GetCourseDaysHandlerListener());

			spinnerDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Runs both for a user pick and for the automatic selection of position 0 when
					// the days adapter is set, so every day change reopens the dialog and
					// refetches times for that day.
					GetCourseDaysEntity getCourseDaysEntity = listOfCourseDays.get(position);
					selectedDayNo = getCourseDaysEntity.getValue();
					showLoadingDialog();
					ApiStaffHandler.getInstance(DayTimeActivity.this).getCourseDayTimesForInsertAbsence(
							userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
							getStaffCoursesEntity.getSection(), getStaffCoursesEntity.getCourseNo(),
							getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getCampusNo(),
							getStaffCoursesEntity.getActivityCode(), selectedDayNo,
							new GetCourseTimesHandlerListener());
				}

				@Override public void onNothingSelected(AdapterView<?> adapter) {
				}
			});

			spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Only records the chosen time code; nothing is requested until the button is
					// pressed.
					GetCourseDaysEntity getCourseDaysEntity = listOfCourseTimes.get(position);
					selectedTimeNo = getCourseDaysEntity.getValue();
				}

				@Override public void onNothingSelected(AdapterView<?> adapter) {
				}
			});

			// Writes the picked year, 0-based month and day into myCalendar, formats it into the
			// field, then mirrors the field text into selectedDate for the next screen.
			final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
				@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel(edittext, myCalendar);
					selectedDate = edittext.getText().toString();
				}
			};

			edittext.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// Resetting to a fresh instance makes the picker always open on today, not on
					// the previously picked date.
					myCalendar = Calendar.getInstance();
					new DatePickerDialog(DayTimeActivity.this, date, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			buttonViewSectionStudents.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					// Only the date field is checked for emptiness here; the time code is taken as
					// whatever selectedTimeNo holds at click time.
					if (edittext.getText().toString().equals("")){
						showMessage(getResources().getString(R.string.msg_fill_all_fields), userPref.retrieveAppLang());
					}else {
						showLoadingDialog();
						// Builds the request body: session locale, semester, time code, lecture
						// date, instructor id and course, plus an empty message, isValid true and
						// an empty attendance flag.
						AbsenceWrapperBean absenceWrapperBeanSection = new AbsenceWrapperBean();
						absenceWrapperBeanSection.setCurrentLocale(userPref.retrieveLoginData().
								getSessionInfoBean().getCurrentLocale());
						absenceWrapperBeanSection.setSemester(userPref.retrieveLoginData().
								getSessionInfoBean().getSemesterBean().getCurrentSemester());
						absenceWrapperBeanSection.setTimeCode(selectedTimeNo);
						absenceWrapperBeanSection.setLectureDate(edittext.getText().toString());
						absenceWrapperBeanSection.setStaffId(userPref.retrieveLoginData().getStaffSessionBean().
								getInstructorId());
						absenceWrapperBeanSection.setMsgs("");
						absenceWrapperBeanSection.setIsValid(true);
						absenceWrapperBeanSection.setAttendanceConfired("");
						absenceWrapperBeanSection.setLang("" + userPref.retrieveAppLang());
						absenceWrapperBeanSection.setPrimaryLang(userPref.retrieveLoginData().
								getSessionInfoBean().getPrimaryLang());
						absenceWrapperBeanSection.setCourseBean(getStaffCoursesEntity);

						// Only fields marked with Gson's Expose annotation in AbsenceWrapperBean
						// reach the JSON. A field without it is silently left out of the request.
						String requestJSON = new GsonBuilder().
								excludeFieldsWithoutExposeAnnotation().create().toJson
								(absenceWrapperBeanSection,
										new TypeToken<AbsenceWrapperBean>(){}.getType());
						// JSONObject throws on malformed input. Catching Throwable also covers
						// anything thrown while starting the request, and dismissing the dialog
						// there matters because no listener will run to close it.
						try {
							JSONObject jsonObject = new JSONObject(requestJSON);
							ApiStaffHandler.getInstance(DayTimeActivity.this).getCourseStudents
									(jsonObject, new GetAbsenceStudentsHandlerListener());
							Log.d("JSONObject ", jsonObject.toString());
						} catch (Throwable tx) {
							Log.e("JSONObject ", "Could not parse malformed JSON: \"" + requestJSON + "\"");
							dismissLoadingDialog();
						}
					}
				}
			});

		}else if (serviceType == InsertAbsencesMainActivity.serviceTypeModify){
			// Modify mode: a student id and a date range select one student's absences in this
			// course.
			LinearInsert.setVisibility(View.GONE);
			LinearUpdateOrModify.setVisibility(View.VISIBLE);

			final EditText editFromDate = (EditText) findViewById(R.id.editFromDate);
			final EditText editToDate = (EditText) findViewById(R.id.editToDate);
			final EditText editStudentId = (EditText) findViewById(R.id.editStudentId);

			final DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {
				@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// The picker supplies a 0-based month, matching Calendar.MONTH, so no
					// adjustment is needed before formatting.
					myCalendarFrom.set(Calendar.YEAR, year);
					myCalendarFrom.set(Calendar.MONTH, monthOfYear);
					myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel(editFromDate, myCalendarFrom);
				}
			};

			editFromDate.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					new DatePickerDialog(DayTimeActivity.this, fromDate, myCalendarFrom
							.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
							myCalendarFrom.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			final DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {
				@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					myCalendarTo.set(Calendar.YEAR, year);
					myCalendarTo.set(Calendar.MONTH, monthOfYear);
					myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel(editToDate, myCalendarTo);
				}
			};

			editToDate.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					new DatePickerDialog(DayTimeActivity.this, toDate, myCalendarTo
							.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
							myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			buttonViewSectionStudents.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					// All three inputs are copied into fields at click time, because
					// GetStudentCourseAbsencesHandlerListener forwards these same values to
					// ModifyStudentCoursesActivity.
					studentIdString = editStudentId.getText().toString();
					fromDateString = editFromDate.getText().toString();
					toDateString = editToDate.getText().toString();
					// Only emptiness is checked; the date order and the student id content are
					// left to the server.
					if (studentIdString.equals("") || fromDateString.equals("") || toDateString.equals("")) {
						showMessage(getResources().getString(R.string.msg_fill_all_fields), userPref.retrieveAppLang());
					} else {

						showLoadingDialog();
						// Argument order here follows this method's parameters: course number,
						// campus, edition, activity code, then section. This differs from the
						// order used for getCourseDays above.
						ApiStaffHandler.getInstance(DayTimeActivity.this).getStudentCourseAbsences
								("" + userPref.retrieveAppLang(),
										userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
										userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
										getStaffCoursesEntity.getCourseNo(), getStaffCoursesEntity.getCampusNo(),
										getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getActivityCode(),
										getStaffCoursesEntity.getSection(), studentIdString,
										userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), fromDateString,
										toDateString, new GetStudentCourseAbsencesHandlerListener());
					}
				}
			});
		}else if (serviceType == InsertAbsencesMainActivity.serviceTypeUpdateStudentCourseAbsences){
			// Update mode uses the same panel and inputs as modify mode, but asks for the
			// student's absences across all courses.
			LinearInsert.setVisibility(View.GONE);
			LinearUpdateOrModify.setVisibility(View.VISIBLE);

			final EditText editFromDate = (EditText) findViewById(R.id.editFromDate);
			final EditText editToDate = (EditText) findViewById(R.id.editToDate);
			final EditText editStudentId = (EditText) findViewById(R.id.editStudentId);

			final DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {
				@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					myCalendarFrom.set(Calendar.YEAR, year);
					myCalendarFrom.set(Calendar.MONTH, monthOfYear);
					myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel(editFromDate, myCalendarFrom);
				}
			};

			editFromDate.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					new DatePickerDialog(DayTimeActivity.this, fromDate, myCalendarFrom
							.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
							myCalendarFrom.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			final DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {
				@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					myCalendarTo.set(Calendar.YEAR, year);
					myCalendarTo.set(Calendar.MONTH, monthOfYear);
					myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					updateLabel(editToDate, myCalendarTo);
				}
			};

			editToDate.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					new DatePickerDialog(DayTimeActivity.this, toDate, myCalendarTo
							.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
							myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
				}
			});

			buttonViewSectionStudents.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					studentIdString = editStudentId.getText().toString();
					fromDateString = editFromDate.getText().toString();
					toDateString = editToDate.getText().toString();
					if (studentIdString.equals("") || fromDateString.equals("") || toDateString.equals("")) {
						showMessage(getResources().getString(R.string.msg_fill_all_fields), userPref.retrieveAppLang());
					} else {
						showLoadingDialog();
						// No course fields are sent, so the result is not limited to
						// getStaffCoursesEntity.
						ApiStaffHandler.getInstance(DayTimeActivity.this).
								getStudentAllCoursesAbsences
								("" + userPref.retrieveAppLang(),
										userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
										userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().
												getCurrentSemester(), fromDateString, toDateString,
										studentIdString, new GetStudentAllCoursesAbsencesHandlerListener());
					}
				}
			});
		}
	}

	/**
	 * Formats with the pattern dd-MM-yyyy and Locale.US, so digits stay ASCII whatever the device
	 * locale. For example, day 5 with monthOfYear 2 gives "05-03-" followed by the four-digit
	 * year.
	 */
	private void updateLabel(EditText editText, Calendar myCalendar) {
		String myFormat = "dd-MM-yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		editText.setText(sdf.format(myCalendar.getTime()));
	}

	/**
	 * Leaves the loading dialog open unless the list is empty. Setting a non-empty adapter makes the spinner
	 * select position 0, which fires the day listener and the time request. That request's
	 * listener dismisses the dialog.
	 */
	private class GetCourseDaysHandlerListener implements ApiHandlerListener<List<GetCourseDaysEntity>> {
		@Override public void onSuccess(List<GetCourseDaysEntity> result) {
			// Replaces the list reference before building the adapter, so the day listener indexes
			// the new data.
			listOfCourseDays = result;
			if (result.isEmpty()) {
				dismissLoadingDialog();
			}
			ArrayAdapter<GetCourseDaysEntity> adapterClass =
					new ArrayAdapter<GetCourseDaysEntity>
							(DayTimeActivity.this, R.layout.custom_spinner_item, listOfCourseDays);
			spinnerDays.setAdapter(adapterClass);
		}

		@Override public void onFail(Exception e) {
			dismissLoadingDialog();
			show(e.getMessage());
		}
	}

	/**
	 * Dismisses the dialog opened by the day selection, or the one still open from the days
	 * request. An empty result gives an empty time spinner, and because onNothingSelected does
	 * nothing, selectedTimeNo keeps its previous value.
	 */
	private class GetCourseTimesHandlerListener implements ApiHandlerListener<List<GetCourseDaysEntity>> {
		@Override public void onSuccess(List<GetCourseDaysEntity> result) {
			dismissLoadingDialog();
			listOfCourseTimes = result;
			ArrayAdapter<GetCourseDaysEntity> adapterClass =
					new ArrayAdapter<GetCourseDaysEntity>
							(DayTimeActivity.this, R.layout.custom_spinner_item, listOfCourseTimes);
			spinnerTime.setAdapter(adapterClass);
		}

		@Override public void onFail(Exception e) {
			dismissLoadingDialog();
			show(e.getMessage());
		}
	}

	private class GetAbsenceStudentsHandlerListener implements ApiHandlerListener<AbsenceWrapperBean> {
		@Override public void onSuccess(AbsenceWrapperBean result) {
			// The response is stored before the size check. A non-empty student list opens
			// SectionStudentActivity with the day, time, date and response; otherwise the server's
			// message text is shown.
			absenceWrapperBeanRetriveStudents = result;
			dismissLoadingDialog();
			if (result.getCourseStudents().size() > 0) {
				Intent intent = new Intent(getApplicationContext(), SectionStudentActivity.class);
				intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
				intent.putExtra("SERVICE_TYPE", serviceType);
				intent.putExtra("GET_STAFF_COURSES_ENTITY", getStaffCoursesEntity);
				intent.putExtra("SELECTED_TIME_NO", selectedTimeNo);
				intent.putExtra("SELECTED_DAY_NO", selectedDayNo);
				intent.putExtra("SELECTED_DATE", selectedDate);
				intent.putExtra("ABSENCE_WRAPPER_BEAN_RETRIVE_STUDENTS", absenceWrapperBeanRetriveStudents);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			} else {
				showMessage(result.getMsgs(), userPref.retrieveAppLang());
			}
			
		}

		@Override public void onFail(Exception e) {
			dismissLoadingDialog();
			show(e.getMessage());
		}
	}

	/**
	 * Forwards the course absences and the search inputs to ModifyStudentCoursesActivity. An empty
	 * list shows the no-data message instead of navigating.
	 */
	private class GetStudentCourseAbsencesHandlerListener implements ApiHandlerListener<List<GetStudentCourseAbsencesEntity>> {
		@Override public void onSuccess(List<GetStudentCourseAbsencesEntity> result) {
			dismissLoadingDialog();
			if (result.size() > 0) {
				Intent intent = new Intent(getApplicationContext(), ModifyStudentCoursesActivity.class);
				intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
				intent.putExtra("SERVICE_TYPE", serviceType);
				intent.putExtra("GET_STAFF_COURSES_ENTITY", getStaffCoursesEntity);
				intent.putExtra("FROM_DATE_STRING", fromDateString);
				intent.putExtra("TO_DATE_STRING", toDateString);
				intent.putExtra("STUDENT_ID_STRING", studentIdString);
				// The cast to Serializable is needed to pick the putExtra overload. It throws
				// ClassCastException if the list's runtime type is not Serializable.
				intent.putExtra("LIST_OF_STUDENT_COURSE_ABSENCE", (Serializable) result);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			} else {
				show(getResources().getString(R.string.msg_there_is_no_data));
			}
		}

		@Override public void onFail(Exception e) {
			dismissLoadingDialog();
			show(e.getMessage());
		}
	}

	/**
	 * Same flow as the course-specific listener, but the intent carries no course entity, matching
	 * a request made without course fields.
	 */
	private class GetStudentAllCoursesAbsencesHandlerListener implements ApiHandlerListener<List<GetStudentAllCoursesAbsencesEntity>> {
		@Override public void onSuccess(List<GetStudentAllCoursesAbsencesEntity> result) {
			dismissLoadingDialog();
			if (result.size() > 0) {
				Intent intent = new Intent(getApplicationContext(), UpdateStudentCoursesActivity.class);
				intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
				intent.putExtra("SERVICE_TYPE", serviceType);
				intent.putExtra("FROM_DATE_STRING", fromDateString);
				intent.putExtra("TO_DATE_STRING", toDateString);
				intent.putExtra("STUDENT_ID_STRING", studentIdString);
				intent.putExtra("LIST_OF_STUDENT_COURSE_ABSENCE", (Serializable) result);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			} else {
				show(getResources().getString(R.string.msg_there_is_no_data));
			}
		}

		@Override public void onFail(Exception e) {
			dismissLoadingDialog();
			show(e.getMessage());
		}
	}
}
