/*
 * Declares an empty class with no members.
 */
package com.alrirel.microschoolteacher.Adapter;

public class HomeworkWeiduStudentAdapter {
}
