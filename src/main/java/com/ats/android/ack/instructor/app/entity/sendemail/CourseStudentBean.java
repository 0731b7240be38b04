package com.ats.android.ack.instructor.app.entity.sendemail;

/**
 * Element type named in the TypeToken of the send-mail request; the list holds
 * CourseStudentsToMailEntity objects, which Gson writes by their own class.
 */
public class CourseStudentBean {
}
