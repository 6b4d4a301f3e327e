/*
 * Runs after SecondSemester's constructor, so "Third" is the name left once construction ends.
 */
package com.garvilin.cgpacalc.Fragments;

/**
 * Third semester: SecondSemester's calculator under its own semester name.
 */
public class ThirdSemester extends SecondSemester {

    public ThirdSemester() {
        str_semester = "Third";
    }
}
