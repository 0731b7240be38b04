/*
 * Serializable pair holding the chosen major type's value and its description, with
 * Lombok-generated getters and setters.
 */
package com.ats.android.ack.student.app.entity.major;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectedMajorEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String selectedMajorTypeValue;

    private String selectedMajorTypeDesc;

}
