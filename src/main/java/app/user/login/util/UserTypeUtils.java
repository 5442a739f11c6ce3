/*
 * Integer user-type codes and equality checks on them. Any other value, including PARENT, fails
 * both checks.
 */
package app.user.login.util;

/**
 * 用户类型：1 学生，2 教师，4 家长
 */
public class UserTypeUtils {
    public static final int STUDENT = 1;
    public static final int TEACHER = 2;
    public static final int PARENT = 4;

    public static boolean isStudent(int userType) {
        return userType == STUDENT;
    }

    public static boolean isTeacher(int userType) {
        return userType == TEACHER;
    }
}
