package app.service;

import com.solrino.module_main.bean.CheckPasswordResult;

import e.a.b0;

/**
 * Checks the stored user's password. The result arrives as an error stream when no user is cached.
 */
public interface PasswordService {
    b0<CheckPasswordResult> checkPassword();
}
