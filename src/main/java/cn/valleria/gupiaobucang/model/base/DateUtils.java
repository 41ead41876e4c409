package cn.valleria.gupiaobucang.model.base;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String getAgeText(Date birthday) {
		Calendar birthdayCal = Calendar.getInstance();
		Calendar todayCal = Calendar.getInstance();
		
		birthdayCal.setTime(birthday);
		int age = todayCal.get(Calendar.YEAR) - birthdayCal.get(Calendar.YEAR);		
		int daysOfYear = todayCal.get(Calendar.DAY_OF_YEAR);
		int birthdayDaysOfYear = birthdayCal.get(Calendar.DAY_OF_YEAR);
		// If today's day-of-year is before the birthday's, the birthday hasn't come yet this year.
		// Example: birthday day 200 and today day 150 takes one year off.
		if (daysOfYear < birthdayDaysOfYear){
			age-=1;
		}
		return new Integer(age).toString();    
	}
	
	public static int daysBetween(Calendar fDate, Calendar oDate) {
		long ms = oDate.getTimeInMillis() - fDate.getTimeInMillis();
		// Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
		return (int)(ms / (24*60*60*1000));
	}

}
