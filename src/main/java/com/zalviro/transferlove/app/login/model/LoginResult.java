/*
 * Lombok generates getters and setters for a login response's reset code, token, user id and
 * register flag.
 */
package com.zalviro.transferlove.app.login.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoginResult {

    private String resetCode;

    private String token;
    private String userId;
    private boolean register;
}
