// The replacement server: it stands in for the app's backends, which can't be had.
// An account of the mall backend (api). Seeded from "users" in server-seed.json, whose keys are
// these field names in snake_case (shake_num, is_owner, must_reset, ...).
package com.lanrirex.smartpark.server;

import java.math.BigDecimal;

final class User {
    int id;
    String phone;
    /** Plain text; null until set (an account that must reset its password first). */
    String password;
    String name;
    String avatar = "";
    BigDecimal balance = BigDecimal.ZERO;
    int points;
    /** Luck draws left. */
    int shakeNum;
    /** Shop card value. */
    BigDecimal card = BigDecimal.ZERO;
    boolean isOwner;
    boolean isStaff;
    /** Member level name. */
    String level = "普通会员";
    /** Pay password (plain text) for balance, shared balance and shop card payments; null until set. */
    String payPassword;
    /** Login answers code "102" until the password is reset. */
    boolean mustReset;
}
