/*
 * Assigned after SecondSemester's constructor has run, so this name replaces any inherited one.
 */
package com.garvilin.cgpacalc.Fragments;

/**
 * Fourth semester: SecondSemester's calculator under its own semester name.
 */
public class FourSemester extends SecondSemester {

    public FourSemester() {
        str_semester = "Fourth";
    }
}
