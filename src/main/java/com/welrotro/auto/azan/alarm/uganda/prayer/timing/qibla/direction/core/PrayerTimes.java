/*
 * Computes a day's seven times (Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha) from the sun's
 * position for a latitude, longitude and zone offset. computePrayerTimes builds an instance from
 * per-profile settings. computeForDate stores the location and a longitude-shifted Julian date,
 * then computeTimes makes a solar pass over starting guesses. It then shifts the results to local
 * hours and applies method rules, high-latitude limits and minute offsets before formatting.
 * Results come back as strings in timeNames order, and every compute call overwrites the stored
 * date and location.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class PrayerTimes {
  // Calculation Methods
  private int calcMethod; // caculation method
  public int getCalcMethod() {
    return calcMethod;
  }

  public void setCalcMethod(int calculationMethod) {
    this.calcMethod = calculationMethod;
  }
  /**
   * Each method has five numbers: [0] Fajr angle; [1] 0 if Maghrib is an angle or 1 if it is
   * minutes after sunset; [2] that angle or those minutes; [3] the same selector for Isha; [4] the
   * Isha angle, or minutes after Maghrib.
   */
  private HashMap<Integer, double[]> methodParams;
  // Juristic Methods
  private int asrJuristic;

  public int getAsrJuristic() {
    return asrJuristic;
  }

  public void setAsrJuristic(int asrJuristic) {
    this.asrJuristic = asrJuristic;
  }
  private int dhuhrMinutes;

  public int getDhuhrMinutes() {
    return dhuhrMinutes;
  }

  public void setDhuhrMinutes(int dhuhrMinutes) {
    this.dhuhrMinutes = dhuhrMinutes;
  }
  private int highLatitudeMethod;

  public int getHighLatitudeMethod() {
    return highLatitudeMethod;
  }

  public void setHighLatitudeMethod(int highLatitudeMethod) {
    this.highLatitudeMethod = highLatitudeMethod;
  }
  // Time Formats
  private int timeFormat;

  /**
   * Defaults give one solar pass, zero tuning and the method table. computePrayerTimes later
   * overwrites format, method, juristic rule and high-latitude rule, but leaves dhuhrMinutes at 0.
   */
  public PrayerTimes() {
    //如何设置时间格式
    //24: 24 hour format
    //12: 12 hour format
    //12ns: 12 hour format with no suffix
    //Float: floating point number
    setCalcMethod(JAFARI); //计算方式：JAFARI
    setAsrJuristic(SHAFII); //Asr的计算方式：Shafii 沙斐依
    setDhuhrMinutes(0);
    setHighLatitudeMethod(MID_NIGHT); //选择高纬度的时间
    setTimeFormat(Time24); //时间格式: 24

    timeNames = new ArrayList<>();
    timeNames.add("Fajr");
    timeNames.add("Sunrise");
    timeNames.add("Dhuhr");
    timeNames.add("Asr");
    timeNames.add("Sunset");
    timeNames.add("Maghrib");
    timeNames.add("Isha");

    invalidTime = "-----";//"时间的值，时间无效
    //--------------------- 配置 -------------------
    setIterations(1); //调整的次数

    //设置每个时间微调(in minutes)
    tuneOffsets = new int[7];
    tuneOffsets[0] = 0; //fajr
    tuneOffsets[1] = 0; //sunrise
    tuneOffsets[2] = 0; //dhuhr
    tuneOffsets[3] = 0; //asr
    tuneOffsets[4] = 0; //sunset
    tuneOffsets[5] = 0; //maghrib
    tuneOffsets[6] = 0; //isha

    methodParams = new HashMap<>();
    methodParams.put(JAFARI, new double[]{16, 0, 4, 0, 14});
    methodParams.put(KARACHI, new double[]{18, 1, 0, 0, 18});
    methodParams.put(ISNA, new double[]{15, 1, 0, 0, 15});
    methodParams.put(MWL, new double[]{18, 1, 0, 0, 17});
    methodParams.put(MAKKAH, new double[]{18.5, 1, 0, 1, 90});
    methodParams.put(EGYPT, new double[]{19.5, 1, 0, 0, 17.5});
    methodParams.put(TEHRAN, new double[]{17.7, 0, 4.5, 0, 14});
    methodParams.put(CUSTOM, new double[]{18, 1, 0, 0, 17});
  }

  public int getTimeFormat() {
    return timeFormat;
  }
  public void setTimeFormat(int timeFormat) {
    this.timeFormat = timeFormat;
  }

  /**
   * Copies by index into the seven slots. A shorter array leaves the later slots unchanged; a
   * longer one throws ArrayIndexOutOfBoundsException.
   */
  public void setTuneOffsets(int[] offsetTimes) {
    for (int i = 0; i < offsetTimes.length; i++) {
      tuneOffsets[i] = offsetTimes[i];
    }
  }

  private double latitude;
  private double longitude;
  private double timezone;
  public double getLatitude() {
    return this.latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public void setLongitude(double d) {
    this.longitude = d;
  }

  public double getTimezone() {
    return this.timezone;
  }

  public void setTimezone(double timezone) {
    this.timezone = timezone;
  }

  private int[] tuneOffsets;
  private int iterations;
  private int getIterations() {
    return this.iterations;
  }

  private void setIterations(int iterations) {
    this.iterations = iterations;
  }

  private ArrayList<String> timeNames;

  public ArrayList<String> getTimeNames() {
    return this.timeNames;
  }

  private double julianDate;

  public double getJulianDate() {
    return this.julianDate;
  }

  public void setJulianDate(double julianDate) {
    this.julianDate = julianDate;
  }


  private String invalidTime;

  /**
   * 计算一个地点在给定日期的时间，返回调整为当地时区的时间。
   *
   * 计算方法有这些选择：
   *     Jafari: 16 0 4 0 14
   *     karachi:        18 1 0 0 18
   *     isna :  15 1 0 0 15
   *     mwl: 18 1 0 0 17
   *     makkah: 18.5    1   0   1   90
   *     egypt : 19.5    1   0   0   17.5
   *     tehran: 17.7    0   4.5 0   14
   *     custom: 18  1   0   0   17
   *
   * @param month 通常月份数字从1开始
   */
  private ArrayList<String> computeTimesForDate(int year, int month, int day,
                                                       double latitude, double longitude, double timeZome) {
    // compute local times
    this.setLatitude(latitude);
    this.setLongitude(longitude);
    this.setTimezone(timeZome);
    this.setJulianDate(this.toJulianDay(year, month, day));
    // Longitude over 360 gives a fraction of a day, so at 32.5 degrees east the Julian date moves
    // back by 0.0903 days.
    double lonDiff = longitude / (15.0 * 24.0);
    this.setJulianDate(this.getJulianDate() - lonDiff);
    return this.computeTimes();
  }

  /**
   * 传递一个日历对象，计算该日期的时间。
   */
  public ArrayList<String> computeForDate(Calendar calendarDate,
                                                  double latitude, double longitude, double timeZone) {
    int year = calendarDate.get(Calendar.YEAR);
    // Calendar months count from 0, while toJulianDay expects January as 1.
    int month = calendarDate.get(Calendar.MONTH) + 1;
    int day = calendarDate.get(Calendar.DAY_OF_MONTH);
    return computeTimesForDate(year, month, day, latitude, longitude, timeZone);
  }

  /**
   * 将Gregorian年月日转换为儒略日。
   * 儒略日期(JD)是公元前4713年1月1日起的天数总和。
   */
  private double toJulianDay(int year, int month, int day) {
    // January and February count as months 13 and 14 of the prior year, which puts any leap day at
    // the end of the counted year.
    if (month <= 2) {
      year -= 1;
      month += 12;
    }
    double a = Math.floor(year / 100.0);
    double b = 2 - a + Math.floor(a / 4.0);
    // Worked case: 2000-01-01 becomes year 1999, month 13, so a = 19 and b = -13. That gives
    // 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5.
    return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
  }
  // ---------------------- 计算高纬度伊夏时间 -----------------------

  // 返回高纬度调整所用的夜晚比例
  private double nightPortion(double angle) {
    // ANGLE_BASED scales by the twilight angle, so 18 degrees gives 0.3 of the night. An unknown
    // method falls through to 0.
    if (this.highLatitudeMethod == ANGLE_BASED) {
      return angle / 60.0;
    }
    if (this.highLatitudeMethod == MID_NIGHT) {
      return 1.0 / 2.0;
    }
    if (this.highLatitudeMethod == ONE_SEVENTH) {
      return 0.14286;
    }
    return 0;
  }

  // ---------------------- 通用数学函数 -----------------------
  // 从角度转换为弧度
  private double toRadians(double degrees) {
    return degrees * Math.PI / 180.0;
  }

  // 从弧度转换为角度
  private double toDegrees(double radians) {
    return radians * 180.0 / Math.PI;
  }

  // 一个角度折叠到[0,360]范围内
  private double fixAngle(double a) {
    // Floor-based wrap: -30 becomes -30 + 360 = 330, and 725 becomes 5.
    a = a - (360 * (Math.floor(a / 360.0)));
    a = a < 0 ? a + 360 : a;
    return a;
  }

  // 一个钟点折叠到[0,24]范围内
  private double fixHour(double a) {
    a = a - 24.0 * (Math.floor(a / 24.0));
    a = a < 0 ? a + 24 : a;
    return a;
  }
  private double sinDeg(double d) {
    return Math.sin(toRadians(d));
  }

  private double cosDeg(double d) {
    return Math.cos(toRadians(d));
  }

  private double tanDeg(double d) {
    return Math.tan(toRadians(d));
  }

  private double arcsinDeg(double d) {
    return toDegrees(Math.asin(d));
  }

  private double arccosDeg(double x) {
    return toDegrees(Math.acos(x));
  }

  private double arccotDeg(double x) {
    // atan2(1, x) keeps the result between 0 and 180 degrees, including for negative x.
    return toDegrees(Math.atan2(1.0, x));
  }

  private double atan2Deg(double y, double x) {
    return toDegrees(Math.atan2(y, x));
  }

  //----------------------日-----计算法---------------------
  // 计算太阳到达给定角度的时间（阿斯尔除外）
  private double computeTime(double g, double t) {
    double d = sunDeclination(this.getJulianDate() + t);
    double z = computeNoon(t);
    // Solves cos H = (-sin g - sin d sin lat) / (cos d cos lat) for the hour angle. Because sin
    // 179.167 equals sin 0.833, sunrise and sunset get the same H. A g above 90 places the time v
    // hours before noon instead of after it.
    double beg = -sinDeg(g) - sinDeg(d) * sinDeg(this.getLatitude());

    // If the ratio falls outside [-1, 1], as when the sun never reaches the angle, acos gives NaN
    // and so does the time. adjustHighLatitudes and the text formatters handle that NaN.
    double v = arccosDeg((beg / (cosDeg(d) * cosDeg(this.getLatitude())))) / 15.0;
    return z + (g > 90.0 ? -v : v);
  }
  // Fajr
  private static final int Fajr = 0;

  // Sunrise
  private static final int Sunrise = 1;

  // Dhuhr
  private static final int Dhuhr = 2;

  // Asr
  private static final int Asr = 3;

  // Sunset
  private static final int Sunset = 4;

  // Maghrib
  private static final int Maghrib = 5;

  // Isha
  private static final int Isha = 6;

  /**
   * returns Asr的时间
   */
  private double computeAsrTime(double shadowRatio, double t) {
    double d = sunDeclination(this.getJulianDate() + t);
    // The shadow ratio is 1 + asrJuristic, so SHAFII (0) gives 1. The angle is negative, below 90,
    // so computeTime puts Asr after noon; with latitude equal to declination it is -arccot(1) =
    // -45.
    double g = -arccotDeg(shadowRatio + tanDeg(Math.abs(this.getLatitude() - d)));
    return computeTime(g, t);
  }

  // 计算中点的时间
  private double computeNoon(double t) {
    // t is a day fraction added to the Julian date, so each time's own estimate chooses the sun
    // position it uses.
    return fixHour(12 - this.equationOfTime(this.getJulianDate() + t));
  }
  private double timeDiff(double time1, double time2) {
    // Forward gap on a 24-hour clock: from 18.5 to 6 is fixHour(-12.5) = 11.5 hours.
    return fixHour(time2 - time1);
  }
  private double[] adjustHighLatitudes(double[] times) {
    double nightTime = timeDiff(times[Sunset], times[Sunrise]); // sunset to sunrise

    double fajrDiff = nightPortion(methodParams.get(getCalcMethod())[0]) * nightTime;
    // Worked case with MID_NIGHT: an 11.5-hour night allows 5.75 hours. A NaN Fajr, or one more
    // than 5.75 hours before a 6.0 sunrise, becomes 0.25.
    if (Double.isNaN(times[Fajr]) || timeDiff(times[Fajr], times[Sunrise]) > fajrDiff) {
      times[Fajr] = times[Sunrise] - fajrDiff;
    }
    //选择isha的角度
    double methodParam = methodParams.get(getCalcMethod())[3] == 0.0 ? methodParams
        .get(getCalcMethod())[4] : 18;

    double ishaDiff = this.nightPortion(methodParam) * nightTime;
    if (Double.isNaN(times[Isha]) || this.timeDiff(times[Sunset], times[Isha]) > ishaDiff) {
      times[Isha] = times[Sunset] + ishaDiff;
    }
    //选择maghrib的角度
    methodParam = methodParams.get(getCalcMethod())[1] == 0.0 ? methodParams
        .get(getCalcMethod())[2] : 4;

    double maghribDiff = this.nightPortion(methodParam) * nightTime;
    if (Double.isNaN(times[Maghrib]) || this.timeDiff(times[Sunset], times[Maghrib]) > maghribDiff) {
      times[Maghrib] = times[Sunset] + maghribDiff;
    }
    return times;
  }

  private ArrayList<String> computeTimes() {
    //默认时间
    double[] times = {5, 6, 12, 13, 18, 18, 18};

    //主要的迭代
    for (int i = 1; i <= this.getIterations(); i++) {
      times = computeDayTimes(times);
    }

    times = adjustTimes(times); //addjust times in the day
    times = tuneTimes(times);
    return adjustTimesFormat(times);
  }
  //按时区和经度调整时间
  private double[] adjustTimes(double[] times) {
    for (int i = 0; i < times.length; i++) {
      // Turns meridian hours into local clock hours: with zone 3 and longitude 32.5, each time
      // gains 3 - 2.1667 = 0.8333 hours.
      times[i] += this.getTimezone() - this.getLongitude() / 15.0;
    }
    times[Dhuhr] += this.getDhuhrMinutes() / 60.0; // Dhuhr
    if (methodParams.get(getCalcMethod())[1] == 1) // Maghrib
    {
      // With selector 1, the angle-based Maghrib from computeDayTimes is replaced by sunset plus
      // [2] minutes.
      times[Maghrib] = times[Sunset] + methodParams.get(getCalcMethod())[2] / 60.0;
    }
    if (methodParams.get(getCalcMethod())[3] == 1) // Isha
    {
      // Runs after the Maghrib step, so for MAKKAH Isha falls 90 minutes after the final Maghrib.
      times[Isha] = times[Maghrib] + methodParams.get(getCalcMethod())[4] / 60.0;
    }
    // The high-latitude limits run after the Maghrib and Isha rules, so they can replace those
    // values too.
    if (this.getHighLatitudeMethod() != NONE) {
      times = adjustHighLatitudes(times);
    }
    return times;
  }
  //加上每个时间的微调分钟
  private double[] tuneTimes(double[] times) {
    for (int i = 0; i < times.length; i++) {
      // Offsets are in minutes, and all are zero unless setTuneOffsets changed them.
      times[i] = times[i] + tuneOffsets[i] / 60.0;
    }
    return times;
  }
  private double[] computeDayTimes(double[] times) {
    // toDayFractions divides the given array in place, and each slot is then overwritten with its
    // computed hour.
    times = toDayFractions(times);
    // Fajr uses 180 minus its angle so that it lands before noon. Sunrise mirrors sunset's 0.833
    // degrees as 179.167.
    times[Fajr] = computeTime(180 - methodParams.get(getCalcMethod())[0], times[Fajr]);
    times[Sunrise] = computeTime(179.167, times[Sunrise]);
    times[Dhuhr] = computeNoon(times[Dhuhr]);
    times[Asr] = computeAsrTime(1 + this.getAsrJuristic(), times[Asr]);
    times[Sunset] = computeTime(0.833, times[Sunset]);
    times[Maghrib] = computeTime(methodParams.get(getCalcMethod())[2], times[Maghrib]);
    times[Isha] = computeTime(methodParams.get(getCalcMethod())[4], times[Isha]);
    return times;
  }
  private double[] toDayFractions(double[] times) {
    for (int i = 0; i < 7; i++) {
      times[i] = times[i] / 24.0;
    }
    return times;
  }

  private ArrayList<String> adjustTimesFormat(double[] times) {
    ArrayList<String> result = new ArrayList<>();
    // Float returns unwrapped hours as text; these can be negative or above 24, and a NaN prints
    // as "NaN" rather than invalidTime.
    if (this.getTimeFormat() == Float) {
      for (double time : times) {
        result.add(String.valueOf(time));
      }
      return result;
    }
    for (int i = 0; i < 7; i++) {
      if (this.getTimeFormat() == Time12) {
        result.add(this.floatToTime12(times[i], false));
      } else if (this.getTimeFormat() == Time12NS) {
        result.add(this.floatToTime12(times[i], true));
      } else {
        result.add(this.floatToTime24(times[i]));
      }
    }
    return result;
  }

  private double[] sunPosition(double jd) {
    // Counts days from Julian date 2451545.0. Declination comes from e and L. The second element
    // is q in hours minus the wrapped right-ascension term, and equationOfTime returns it.
    double D = jd - 2451545.0;
    double g = fixAngle(357.529 + 0.98560028 * D);
    double q = fixAngle(280.459 + 0.98564736 * D);
    double L = fixAngle(q + (1.915 * sinDeg(g)) + (0.020 * sinDeg(2 * g)));

    double e = 23.439 - 0.00000036 * D;
    double d = arcsinDeg(sinDeg(e) * sinDeg(L));
    double ra = (q / 15.0) - fixHour(atan2Deg((cosDeg(e) * sinDeg(L)), cosDeg(L)) / 15.0);
    return new double[]{d, ra};
  }

  //-----------------太阳的位置函数---------------------------
  // 计算太阳赤纬在给定的日期
  private double sunDeclination(double jd) {
    return sunPosition(jd)[0];
  }

  //--------------------- Equation of Time -------------------

  // Compute equation of time
  private double equationOfTime(double jd) {
    return sunPosition(jd)[1];
  }

  //return 12小时格式
  public String floatToTime12(double time, boolean noSuffix) {
    if (Double.isNaN(time)) {
      return this.invalidTime;
    }

    // Adding half a minute and then flooring rounds to the nearest minute: 13.9975 becomes
    // 14.0058, which prints as 2:00 pm.
    time = this.fixHour(time + 0.5 / 60.0); // add 0.5 minutes to round
    int hours = (int) Math.floor(time);
    double minutes = Math.floor((time - hours) * 60.0);
    String suffix;
    if (hours >= 12) {
      suffix = "pm";
    } else {
      suffix = "am";
    }

    // Maps 0 to 12, 13 to 1 and 12 to 12, so midnight reads 12:xx am.
    hours = ((hours + 12 - 1) % (12)) + 1;
    return hours + ":" + (((minutes < 10) ? "0" : "") + Math.round(minutes)) + (noSuffix ? "" : " " + suffix);
  }

  //return 24小时格式
  public String floatToTime24(double time) {
    if (Double.isNaN(time)) {
      return this.invalidTime;
    }

    time = this.fixHour(time + 0.5 / 60); // add 0.5 minutes to round
    int hours = (int) Math.floor(time);
    double minutes = Math.floor((time - hours) * 60.0);
    return hours + ":" + (((minutes < 10) ? "0" : "") + Math.round(minutes));
  }

  //--------------------- 基本计算时间方法 -------------------
  /**
   * 支持的计算法
   */
  final public static int JAFARI = 0; // Ithna Ashari

  final public static int KARACHI = 1; // University of Islamic Sciences, Karachi

  final public static int ISNA = 2; // Islamic Society of North America (ISNA)

  final public static int MWL = 3; // Muslim World League (MWL)

  final public static int MAKKAH = 4; // Umm al-Qura, Makkah

  final public static int EGYPT = 5; // Egyptian General Authority of Survey

  final public static int TEHRAN = 6; // Institute of Geophysics, University of Tehran

  final public static int CUSTOM = 7; // Custom Setting

  public static final int SHAFII = 0; // Shafii (standard)

  // Time Formats
  public static final int Time24 = 0;

  public static final int Time12 = 1;

  public static final int Time12NS = 2;

  public static final int Float = 3;

  // Adjust Methods for higher latitudes
  public static final int NONE = 0; // No adjustment

  public static final int MID_NIGHT = 1; //中点

  public static final int ONE_SEVENTH = 2; // 1/7

  public static final int ANGLE_BASED = 3; // 角度 / 60th

  /**
   * Same as computePrayerTimes, but using the profile's saved time format.
   */
  public static LinkedHashMap<String, String> getPrayerTimes(Context context, int prayerProfile, double latitude, double longitude){
    return computePrayerTimes(context, prayerProfile, latitude, longitude, -1);
  }

  public static LinkedHashMap<String, String> computePrayerTimes(Context context, int prayerProfile, double latitude, double longitude, int timeFormatOverride){
    AlarmSettings settings = AlarmSettings.getInstance(context);
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    // The default zone's current offset, including daylight saving, in hours: 10800000 ms gives
    // 3.0.
    double timezone = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60.0 * 60 * 1000);

    PrayerTimes prayers = new PrayerTimes();
    int timeFormat;
    // -1 is the marker for reading the profile's own format.
    if(timeFormatOverride == -1){
      timeFormat = settings.getTimeFormat(prayerProfile);
    }else{
      timeFormat = timeFormatOverride;
    }
    prayers.setTimeFormat(timeFormat); //时间格式
    prayers.setCalcMethod(settings.getCalcMethod(prayerProfile)); //计算方式
    prayers.setAsrJuristic(settings.getAsrJuristic(prayerProfile)); //Asr计算方式
    prayers.setHighLatitudeMethod(settings.getHighLatitudeMethod(prayerProfile)); //调整方式高纬度
    prayers.setTuneOffsets(new int[]{0, 0, 0, 0, 0, 0, 0}); //设置微调分钟

    Date now = new Date();
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(now);
    // Computes for the current date on the device clock.
    ArrayList<String> prayerTimes = prayers.computeForDate(cal2, latitude, longitude, timezone);
    ArrayList<String> prayerNames = prayers.getTimeNames();
    LinkedHashMap<String, String> timings = new LinkedHashMap<>();
    // Pairs each result with its name by index and keeps Fajr-to-Isha order in the LinkedHashMap;
    // each pair is also printed to standard output.
    for (int i = 0; i < prayerTimes.size(); i++) {
      System.out.println(prayerNames.get(i) + " - " + prayerTimes.get(i));
      timings.put(prayerNames.get(i), prayerTimes.get(i));
    }

    return timings;
  }
}
