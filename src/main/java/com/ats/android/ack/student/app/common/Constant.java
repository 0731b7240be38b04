/*
 * Holds app-wide values as public static fields and three enums that pair each named kind with an
 * integer code, read through the enum's public field.
 */
package com.ats.android.ack.student.app.common;

public class Constant {

    public static String DEVICE_CODE = "2";
    /**
     * Unset, so it stays null until some code assigns it.
     */
    public static String STUDENT_GPA;
    public static String latestVersion = "1.1";
    public static String dbLatestVersion = "";
    public static String COURSE_VALIADTION_STATUS_DONE = "100056";
    public static String COURSE_VALIADTION_STATUS_PASS = "100041";
    /**
     * These role flags are not final and start false, so any code can change them at run time.
     */
    public static boolean IS_HOD = false;
    public static boolean IS_DOC = false;

    /**
     * The integer field is public and not final, so it can be reassigned.
     */
    public enum SENDER_TYPE {
        STUDENT(1),
        INSTRUCTOR(2),
        EMPLOYEE(3),
        HEADOFDEPARTMENT(4),
        DEAN(5);

        public int senderType;

        SENDER_TYPE(final int senderType) {
            this.senderType = senderType;
        }
    }

    public enum ACTOR_TYPE {
        STUDENT(3),
        INSTRUCTOR(2);

        public int actorType;

        ACTOR_TYPE(final int actorType) {
            this.actorType = actorType;
        }
    }

    public enum CONFIRM_REQUEST_TYPE {
        MAJOR_CHANGE(1),
        WITHDRAWAL_REQUEST(2),
        CHANGE_STATUS(3);

        public int requestType;

        CONFIRM_REQUEST_TYPE(final int requestType) {
            this.requestType = requestType;
        }
    }
}
