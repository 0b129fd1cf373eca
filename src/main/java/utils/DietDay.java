/*
 * Holds five meal lists that are created with the object and never replaced. The getters return
 * the lists themselves, so AppSettings.loadDietList fills a day by adding dishes to them.
 */
package utils;

import java.util.ArrayList;

/**
 * The five meals of one day of a diet plan, each a list of dishes.
 */
public class DietDay {
    private final ArrayList<String> breakfast = new ArrayList<>();
    private final ArrayList<String> secondBreakfast = new ArrayList<>();
    private final ArrayList<String> lunch = new ArrayList<>();
    private final ArrayList<String> snack = new ArrayList<>();
    private final ArrayList<String> dinner = new ArrayList<>();

    public ArrayList<String> getBreakfast() {
        return breakfast;
    }

    public ArrayList<String> getSecondBreakfast() {
        return secondBreakfast;
    }

    public ArrayList<String> getLunch() {
        return lunch;
    }

    public ArrayList<String> getSnack() {
        return snack;
    }

    public ArrayList<String> getDinner() {
        return dinner;
    }
}
