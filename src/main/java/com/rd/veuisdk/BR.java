/*
 * Holds fixed integer ids, one per name, numbered consecutively from 0 to 138 with the names
 * listed in ASCII order. The class has no methods or state; other code can only read its
 * constants. Because every field is a static final int set to a literal, Java copies each value
 * into the code that uses it at compile time, so a change here reaches callers only when they are
 * recompiled.
 */
package com.rd.veuisdk;

public class BR {
  /**
   * Index 0 is kept for this entry, and the named ids start at 1, so a value of 0 never matches
   * any of the named fields below.
   */
  public static final int _all = 0;

  public static final int aboutUsViewModle = 1;

  public static final int addGroupBean = 2;

  public static final int addItemBean = 3;

  public static final int addPayBean = 4;

  public static final int addPayViewModle = 5;

  public static final int addQuestionBean = 6;

  public static final int addSchoolBean = 7;

  public static final int alternately = 8;

  public static final int attributes = 9;

  public static final int babyViewmodle = 10;

  public static final int beanClass = 11;

  public static final int bind = 12;

  public static final int birthday = 13;

  public static final int calendarBean = 14;

  public static final int categoryBean = 15;

  public static final int channelListBean = 16;

  /**
   * Ordering is by character code: an uppercase letter sorts before the underscore, which in turn
   * sorts before any lowercase letter, so channelListBean gets 16 and channel_name gets 17.
   */
  public static final int channel_name = 17;

  public static final int check = 18;

  public static final int checked = 19;

  public static final int childListBean = 20;

  public static final int child_birth = 21;

  public static final int child_id = 22;

  public static final int child_image = 23;

  public static final int child_name = 24;

  public static final int child_sex = 25;

  public static final int child_sum = 26;

  public static final int chooseTarget = 27;

  public static final int classListBean = 28;

  public static final int class_id = 29;

  public static final int class_idn = 30;

  public static final int class_list = 31;

  public static final int class_name = 32;

  /**
   * By the same ordering the underscore entries class_id (29), class_idn (30), class_list (31) and
   * class_name (32) all come before classes (33).
   */
  public static final int classes = 33;

  public static final int comments = 34;

  public static final int contactParentModle = 35;

  public static final int contactViewModel = 36;

  public static final int content = 37;

  public static final int contentStr = 38;

  public static final int count = 39;

  public static final int creationTime = 40;

  public static final int delete1 = 41;

  public static final int delete2 = 42;

  public static final int delete3 = 43;

  public static final int delete4 = 44;

  public static final int detail = 45;

  public static final int device = 46;

  public static final int deviceParameters = 47;

  public static final int diaLogViewmodle = 48;

  public static final int educationList = 49;

  public static final int foodListBean = 50;

  public static final int grant = 51;

  public static final int groupInfo = 52;

  public static final int hobbies = 53;

  public static final int homeFragment = 54;

  public static final int homeViewModel = 55;

  public static final int id = 56;

  public static final int imageListBean = 57;

  public static final int image_id = 58;

  public static final int infoListBean = 59;

  /**
   * Names that differ only after a shared prefix are ordered by their next character, so isBoolean
   * is 60, isSelect 61 and is_thumbs 62.
   */
  public static final int isBoolean = 60;

  public static final int isSelect = 61;

  public static final int is_thumbs = 62;

  public static final int itemBean = 63;

  public static final int itempostbean = 64;

  public static final int jointEducation = 65;

  public static final int kidMoudle = 66;

  public static final int kindergartenBean = 67;

  public static final int kindergartenViewModle = 68;

  public static final int liftCircleEvents = 69;

  public static final int like = 70;

  public static final int like_num = 71;

  public static final int list = 72;

  public static final int loginModle = 73;

  public static final int loginViewmodle = 74;

  public static final int mineViewModel = 75;

  public static final int mobile = 76;

  public static final int monitorChannel = 77;

  public static final int monitorChannels = 78;

  public static final int myMobilePackageModle = 79;

  public static final int name = 80;

  public static final int newStuduntInfoModle = 81;

  public static final int nick = 82;

  public static final int noticeListBean = 83;

  public static final int notification = 84;

  public static final int observableInt = 85;

  public static final int open = 86;

  public static final int openRule = 87;

  public static final int packageModle = 88;

  public static final int patriarchsBean = 89;

  public static final int payInfoListBean = 90;

  public static final int perMsgViewModel = 91;

  public static final int percent = 92;

  public static final int playerListModle = 93;

  public static final int po = 94;

  /**
   * Values are dense, and each one equals the entry's position in the sorted list; adding,
   * removing or renaming a field therefore shifts the numbers of every field after it.
   */
  public static final int position = 95;

  public static final int publishNotification = 96;

  public static final int pubulishNoticeBean = 97;

  public static final int questionDetailBean = 98;

  public static final int questionInfoModle = 99;

  public static final int questionText = 100;

  public static final int remainTime = 101;

  public static final int scheduleTime = 102;

  public static final int schoolInfoModle = 103;

  public static final int select = 104;

  public static final int setChildAttendanceBean = 105;

  public static final int setting = 106;

  public static final int settingViewModle = 107;

  public static final int sex = 108;

  public static final int share_num = 109;

  public static final int size = 110;

  public static final int state = 111;

  public static final int studuntInfoModle = 112;

  public static final int tags = 113;

  public static final int taskDetail = 114;

  public static final int teacherInfoModle = 115;

  public static final int teacher_idn = 116;

  public static final int teacher_sum = 117;

  public static final int tempalte = 118;

  public static final int thumbs = 119;

  public static final int time = 120;

  /**
   * A name that is a prefix of another comes first, so time (120) precedes time1 through time4
   * (121 to 124), and times (125) follows because a lowercase letter sorts after the digits.
   */
  public static final int time1 = 121;

  public static final int time2 = 122;

  public static final int time3 = 123;

  public static final int time4 = 124;

  public static final int times = 125;

  public static final int type = 126;

  public static final int updateInfoModle = 127;

  public static final int user = 128;

  public static final int userInfoModle = 129;

  public static final int videoPlayerViewModle = 130;

  public static final int viewPager = 131;

  public static final int visible = 132;

  public static final int vmApply2Join = 133;

  public static final int vmGrowthDetail = 134;

  public static final int vmShortVideo = 135;

  public static final int voteInfo = 136;

  public static final int week = 137;

  /**
   * Last and highest id; with _all included there are 139 distinct values from 0 to 138, and code
   * that keeps these numbers rather than the field names must be updated whenever the list
   * changes.
   */
  public static final int workAttendanceViewmodle = 138;
}
