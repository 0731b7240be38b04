/*
 * Keeps the app's C2D_MESSAGE permission name as a string constant.
 */
package com.ats.android.ack.student.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ats.android.ack.student.app.permission.C2D_MESSAGE";
    }
}
