/*
 * A row of a minus button, a number that starts at "0" and a plus button. Each press moves the
 * number by one, never below zero, and then calls the listener with the pressed button.
 */
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ElegantNumberButton widget, which no registry here serves: a number between a
 * minus and a plus button. Each press changes the number and tells the listener.
 */
public class ElegantNumberButton extends LinearLayout {

    public interface OnClickListener {
        void onClick(View view);
    }

    private final TextView textViewNumber;
    private OnClickListener listener;

    public ElegantNumberButton(Context context) {
        this(context, null);
    }

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        textViewNumber = new TextView(context);
        textViewNumber.setGravity(Gravity.CENTER);
        textViewNumber.setText("0");
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(textViewNumber);
        addView(plus);
        minus.setOnClickListener(v -> change(v, -1));
        plus.setOnClickListener(v -> change(v, 1));
    }

    private void change(View button, int step) {
        int number = Integer.parseInt(getNumber()) + step;
        if (number < 0) {
            return;
        }
        textViewNumber.setText(String.valueOf(number));
        if (listener != null) {
            listener.onClick(button);
        }
    }

    public void setNumber(String number) {
        textViewNumber.setText(String.valueOf(Integer.parseInt(number)));
    }

    public String getNumber() {
        return textViewNumber.getText().toString();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
