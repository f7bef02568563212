/*
 * Runs the business-layer usage-file send on the first call to run. After that it runs only when a
 * call arrives later than checkDate, and each run moves checkDate to one day after that run. The
 * static fields keep this state between calls, so nothing happens without a call and the gap
 * between sends can be longer than a day.
 */
package com.melbevan.vcc.vida.access.web.util;

import com.melbevan.vcc.vida.data.utils.DateHelper;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Sends the usage files on the first run and then at most once a day.
 */
public class SystemTrigger {
	
	static Class loadClassOrFail(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private static Logger log = Logger.getLogger((SystemTrigger.cachedClass != null) ? SystemTrigger.cachedClass : (SystemTrigger.cachedClass = loadClassOrFail("com.melbevan.vcc.vida.access.web.util.SystemTrigger")));
	private static Date checkDate;
	private static Calendar calendar;
	private static boolean isFirstRun = true;
	static Class cachedClass;
	
	public static void run(String userId) {
		
		// Gives checkDate a value on the first call, so the debug log below has a date to format.
		if(isFirstRun) {
			calendar = Calendar.getInstance();
			// Calendar carries the day past the month end, so a run at 10:00 on the 31st sets
			// 10:00 on the 1st of the next month.
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
			checkDate = calendar.getTime();
			log.info("Running SystemTrigger for the first time");
		}
		
		log.debug(new StringBuffer().append("SystemTrigger checkDate: ")
				.append(DateHelper.formatDateAndTime(checkDate)).toString());
		Calendar currentDate = Calendar.getInstance();
		log.debug(new StringBuffer().append("SystemTrigger currentDate: ")
				.append(DateHelper.formatDateAndTime(currentDate.getTime())).toString());
		
		// Do we have something to do?
		if (isFirstRun || checkDate.before(currentDate.getTime())) {
			// Cleared before sending, so later calls depend only on checkDate; before is strict,
			// so a call at exactly checkDate sends nothing.
			isFirstRun = false;
			log.info("SystemTrigger is executing");
			
			calendar = Calendar.getInstance();
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
			checkDate = calendar.getTime();
			log.debug(new StringBuffer().append("Setting new checkDate: ")
					.append(DateHelper.formatDateAndTime(checkDate)).toString());
			
			com.melbevan.vcc.vida.bl.util.SystemTrigger.sendUsageFiles(userId);
			
		}
	}
	
	
}
