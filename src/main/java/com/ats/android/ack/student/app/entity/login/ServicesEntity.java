package com.ats.android.ack.student.app.entity.login;

import java.io.Serializable;

import lombok.Getter;

/**
 * One service of the user and whether it is enabled; both kept as text.
 */
@Getter
public class ServicesEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceId;
    private String enabled;

}
