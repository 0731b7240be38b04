package com.ats.android.ack.student.app.common;

/**
 * Service paths used for the calls.
 */

public interface Paths {

    //this is the base url
    String URL_BASE = "http://203.0.113.10:9090/jason/webresources";


    //BASE is the path part of URL_BASE
    String BASE = "/jason/webresources";

    String TAIL_AUTHENTICATE = "/stdInfo/authenticate/";

    String TAIL_SEMESTERS  = "/stdInfo/semesters/";
    String TAIL_GET_GPA = "/stdInfo/gpa/";
    String TAIL_SERVICES = "/stdInfo/services/";
    String TAIL_GET_STUDENTDETAILS = "/stdInfo/studentDetails/";


}
