/*
 * Checks DateUtils.getAgeText against an age computed here, on today's date and on the next day,
 * for a birth year chosen so that exactly one of it and the current year is a leap year.
 */
package cn.valleria.gupiaobucang.model.base;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void ageCountsTheBirthdayEvenWhenOnlyOneOfTheYearsIsALeapYear() {
        GregorianCalendar today = new GregorianCalendar();
        int year = today.get(Calendar.YEAR) - 10;
        while (today.isLeapYear(year) == today.isLeapYear(today.get(Calendar.YEAR))) year--;
        Calendar birthday = (Calendar) today.clone();
        birthday.set(Calendar.YEAR, year);
        // On 29 February the same day does not exist in the other year, which makes it 1 March.
        int expected = today.get(Calendar.YEAR) - year - (birthday.get(Calendar.MONTH) > today.get(Calendar.MONTH) ? 1 : 0);
        assertEquals(String.valueOf(expected), DateUtils.getAgeText(birthday.getTime()));

        // One day later the birthday has not yet come this year, so the age is one less.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.valueOf(today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) - 1),
                DateUtils.getAgeText(birthday.getTime()));
    }
}
