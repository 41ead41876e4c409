package cn.valleria.gupiaobucang.model.base;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String getAgeText(Date birthday) {
		Calendar birthdayCal = Calendar.getInstance();
		Calendar todayCal = Calendar.getInstance();
		
		birthdayCal.setTime(birthday);
		int age = todayCal.get(Calendar.YEAR) - birthdayCal.get(Calendar.YEAR);		
		// Month and day as month * 100 + day, so 29 February shifts no other date of a leap year.
		int daysOfYear = todayCal.get(Calendar.MONTH) * 100 + todayCal.get(Calendar.DAY_OF_MONTH);
		int birthdayDaysOfYear = birthdayCal.get(Calendar.MONTH) * 100 + birthdayCal.get(Calendar.DAY_OF_MONTH);
		// If today's date in the year is before the birthday's, the birthday hasn't come yet this
		// year. Example: birthday 8 February and today 1 February takes one year off.
		if (daysOfYear < birthdayDaysOfYear){
			age-=1;
		}
		return String.valueOf(age);
	}
	
	public static int daysBetween(Calendar fDate, Calendar oDate) {
		long ms = oDate.getTimeInMillis() - fDate.getTimeInMillis();
		// Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
		return (int)(ms / (24*60*60*1000));
	}

}
