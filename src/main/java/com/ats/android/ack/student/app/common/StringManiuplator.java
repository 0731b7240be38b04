package com.ats.android.ack.student.app.common;

import android.content.Context;

import com.ats.android.ack.student.app.R;

public class StringManiuplator {


    public String genAuthPass(Context context, String password){

        // appends the first character, then "%99", a character taken from a string resource and "u";
        // every "%" is then replaced with '@'



        String temp = new String().concat(password.substring(0, 1));
        password = password + temp;

        password = "" + password + "%";
        password  = password.concat("" + 99);

        char metaDataChar = context.getString(R.string.err_msg_specific).charAt(6);
        password = password + metaDataChar;

        password.substring(2, password.length()-1);
        password = password.concat("u");
        int atSignCode = (int) Math.pow(2,6);

        password = password.replace("%", Character.toString ((char) atSignCode));

        return password;
    }


}
