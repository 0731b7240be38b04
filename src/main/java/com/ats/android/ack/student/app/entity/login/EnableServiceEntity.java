/*
 * Serializable holder for one service entry's flags, image resource, category and descriptions;
 * Lombok generates all accessors.
 */
package com.ats.android.ack.student.app.entity.login;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EnableServiceEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Lombok names this boolean's accessors isParent() and setParent().
     */
    private boolean isParent;

    private int serviveImageResourceId;

    private char categoryType;

    private boolean isEnable;

    private int serviceIndex;

    private String serviceDesc;

    private String serviceDescS;

}
