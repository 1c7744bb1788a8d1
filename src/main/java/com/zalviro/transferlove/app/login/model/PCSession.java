/*
 * Lombok-generated accessors for one session's token, expiry, device name, status and platform
 * values.
 */
package com.zalviro.transferlove.app.login.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PCSession {
    private String token;
    private long expired;
    private String device_name;
    private int status;
    private int platform;
}
