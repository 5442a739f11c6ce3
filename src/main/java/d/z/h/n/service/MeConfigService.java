package d.z.h.n.service;

import e.a.b0;

import k.f0;

/**
 * One raw-response fetch per role; callers choose which one to call.
 */
public interface MeConfigService {
    b0<f0> getStudentMeConfig();

    b0<f0> getParentMeConfig();

    b0<f0> getTeacherMeConfig();

}
