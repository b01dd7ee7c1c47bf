/*
 * Maps data binding layout tags, layout ids and binding-variable names onto one another for the
 * android.databinding runtime. getLayoutId turns a root tag such as "layout/fragment_my_0" into a
 * layout id. It does this by switching on the tag's String hash and then confirming with equals,
 * and it gives 0 when nothing matches. getDataBinder takes such an id with the inflated root view,
 * or an array of root views, and returns the binding for that layout, or null for an id it does
 * not list. convertBrIdToString reads a name out of a fixed, index-ordered string table. There are
 * no instance fields, so the methods may be called in any order.
 */
package android.databinding;

import android.view.View;

import com.garrolia.library.databinding.BalckNoFriendBinding;
import com.garrolia.library.databinding.BalckNoInteractionBinding;
import com.garrolia.library.databinding.BalckNoPostBinding;
import com.garrolia.library.databinding.BlackNoApplyBinding;
import com.garrolia.library.databinding.BlackNoCampaginBinding;
import com.garrolia.library.databinding.BlackNoCampaginOtherBinding;
import com.garrolia.library.databinding.BlackNoFamilyApplyBinding;
import com.garrolia.library.databinding.BlackNoFamilyBinding;
import com.garrolia.library.databinding.BlackNoHeimingdanBinding;
import com.garrolia.library.databinding.BlackNoSearchBinding;
import com.garrolia.library.databinding.BlackNoVisitorBinding;
import com.garrolia.library.databinding.DialogAudioRecordBinding;
import com.garrolia.library.databinding.FragmentDialogDupLoginBinding;
import com.garrolia.library.databinding.FragmentDownloadManagerBinding;
import com.garrolia.library.databinding.IncludeScreenLayoutBinding;
import com.garrolia.library.databinding.ItemPublishedGridaBinding;
import com.garrolia.library.databinding.LoginOutBinding;
import com.rd.veuisdk.databinding.ActivityBabySchoolModelBinding;
import com.rd.veuisdk.databinding.ActivityBabySellmengBinding;
import com.rd.veuisdk.databinding.DialogPayBinding;
import com.rd.veuisdk.databinding.ItemBabySchoolModelBinding;
import com.rd.veuisdk.databinding.ItemBabySchoolTypeBinding;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActPublishNewBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityAddParentGuideBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityApply2joinBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityBabyWorksBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityCameraBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityChooseNotificationTargetBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityClassManagerBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityGrowthDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityGrowthDiaryListBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityGuideBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityImageBrowserBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityImageDetailPagerBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityInputCodeBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityInputMobileBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityLauncherBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityLivePlayerBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityLoginBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaFunsdkBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityNotificationBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityPagerSnapVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityParentGuideBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityPersonalAddBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityPlVideoTextureBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityPublishNotificationBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityRegisterBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityScheduleTimeBinding;
import com.bralelix.mellevel_teacher.databinding.ActivitySetTagsBinding;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingBinding;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingTimeBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskLibraryBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskTagsBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTeachingVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateListBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTestMediaPlayerBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityUpdateVideoPublishBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineDetailsBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineSettingBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityVoteInfoBinding;
import com.bralelix.mellevel_teacher.databinding.DialogAddConstactBinding;
import com.bralelix.mellevel_teacher.databinding.DialogApply2joinLayoutBinding;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentChooseClassBinding;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentPublishSuccessBinding;
import com.bralelix.mellevel_teacher.databinding.DialogFragmentTipsBinding;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishBinding;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishDynamicBinding;
import com.bralelix.mellevel_teacher.databinding.DialogHomeIndexPublishTaskBinding;
import com.bralelix.mellevel_teacher.databinding.DialogItemCommentCtrollerBinding;
import com.bralelix.mellevel_teacher.databinding.DialogPinglunBinding;
import com.bralelix.mellevel_teacher.databinding.DialogVideoPublishBinding;
import com.bralelix.mellevel_teacher.databinding.EduActivityAlternatelyDetailBinding;
import com.bralelix.mellevel_teacher.databinding.EduActivityAssociateClassBinding;
import com.bralelix.mellevel_teacher.databinding.EduActivityTaskDetailBinding;
import com.bralelix.mellevel_teacher.databinding.EduFragmentJointBinding;
import com.bralelix.mellevel_teacher.databinding.EduItemPlayerDetailBinding;
import com.bralelix.mellevel_teacher.databinding.EducationActivityAlternatelyAiNewBinding;
import com.bralelix.mellevel_teacher.databinding.EducationActivityCoShootVideoNewBinding;
import com.bralelix.mellevel_teacher.databinding.EducationActivityTaskReleaseNewBinding;
import com.bralelix.mellevel_teacher.databinding.EducationActivityWorksCommitBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAbouUsBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddChildBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddGroupBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddPayBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionFirstBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionSecondBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionThirdBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAddSchoolBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentAdjustClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentBabyBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentChildInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfosBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassListBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClassTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentClasscircleBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentConstactParentBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentContactTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDefaultBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogAddClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogClassifyBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogEditStudentBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogMoreBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNetworkBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNopermissionBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNoplayerBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogNotloginBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogPackageBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectChildBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectTimeBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogStoptimeBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogTimeListBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogTimeoutBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogUpdateBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSetBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSettingBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentEducationListBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentEducationRecyclerviewBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentHelpBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeKindergatenBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeMessageBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeMessageBoxBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentKindergatenBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentListDetailRecyclerviewBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMessageNotification2Binding;
import com.bralelix.mellevel_teacher.databinding.FragmentMineBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMonitorBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMonitorChartBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyFansBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyFollowBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyPackageBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyPackageInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyPostBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMySchoolBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentMyWorkBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNewClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNewKindergatenBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNewWorkAttendanceBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNewclasslistBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeReadBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPackBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPayBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPayInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPersonMsgBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPersonalDetailsBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentPublishNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentQuestionBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentQuestionInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesListBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentSchoolBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentSearchStudentBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentSelectTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentStudentBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentStudentInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherGrantInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherGroupBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentTeacherInfoBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentTipsBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentVideoManagetBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceChildBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceClassBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceParentBinding;
import com.bralelix.mellevel_teacher.databinding.FragmentZxingImageBinding;
import com.bralelix.mellevel_teacher.databinding.IncludeLayoutPublishTaskBinding;
import com.bralelix.mellevel_teacher.databinding.ItemAddGuideBinding;
import com.bralelix.mellevel_teacher.databinding.ItemAddQuestionSelectionBinding;
import com.bralelix.mellevel_teacher.databinding.ItemAllNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemAllQuestionBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyChildBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyGroupBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyOnlineBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyOnlinePlayerBinding;
import com.bralelix.mellevel_teacher.databinding.ItemCalederListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemCategoryBinding;
import com.bralelix.mellevel_teacher.databinding.ItemChangeClassBinding;
import com.bralelix.mellevel_teacher.databinding.ItemChooseClassBinding;
import com.bralelix.mellevel_teacher.databinding.ItemChooseTagsBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassChannelListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerAuthBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassManagerTimeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassTeacherListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemClassifyBinding;
import com.bralelix.mellevel_teacher.databinding.ItemCommentBinding;
import com.bralelix.mellevel_teacher.databinding.ItemCommtentBinding;
import com.bralelix.mellevel_teacher.databinding.ItemContactTeacherListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemCreateSchoolBinding;
import com.bralelix.mellevel_teacher.databinding.ItemEduAssociateListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemEduClassListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemEduTaskListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemEduTaskReleaseVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemFollowBinding;
import com.bralelix.mellevel_teacher.databinding.ItemGroupListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemGroupTeacherListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemGrowthDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemGrowthDiaryThubnailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemGrowupBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderAiTaskDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderJointEducationBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderTaskDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHomeRecommend2Binding;
import com.bralelix.mellevel_teacher.databinding.ItemHomeRecommendBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHomeTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.ItemKidsVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenBinding;
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenTextBinding;
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenTopBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMobilePackageListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorBuyListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorChartListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorClassList2Binding;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorClassListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorStudentListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMyClassListManagerBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMySchoolManagerBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMyfansBinding;
import com.bralelix.mellevel_teacher.databinding.ItemMypostBinding;
import com.bralelix.mellevel_teacher.databinding.ItemNewStudentInfoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemNotificationSelfBinding;
import com.bralelix.mellevel_teacher.databinding.ItemPayBinding;
import com.bralelix.mellevel_teacher.databinding.ItemPayDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemPayManagerBinding;
import com.bralelix.mellevel_teacher.databinding.ItemPublisTagsBinding;
import com.bralelix.mellevel_teacher.databinding.ItemQuestionSelectionBinding;
import com.bralelix.mellevel_teacher.databinding.ItemQuestionSelectionResultBinding;
import com.bralelix.mellevel_teacher.databinding.ItemReadNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemRecipesListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemRelateListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemSelectChildAddToClassBinding;
import com.bralelix.mellevel_teacher.databinding.ItemSelectChildBinding;
import com.bralelix.mellevel_teacher.databinding.ItemSelectClassBinding;
import com.bralelix.mellevel_teacher.databinding.ItemSelectClassListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemShortVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemStateNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemStudentClassListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemStudentListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemTargetChildBinding;
import com.bralelix.mellevel_teacher.databinding.ItemTargetGroupBinding;
import com.bralelix.mellevel_teacher.databinding.ItemTeacherListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemTemplateListBinding;
import com.bralelix.mellevel_teacher.databinding.ItemUnreadNoticeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemUpdatePublicBinding;
import com.bralelix.mellevel_teacher.databinding.ItemUrseVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemUserAtlasBinding;
import com.bralelix.mellevel_teacher.databinding.ItemVideoChannelBinding;
import com.bralelix.mellevel_teacher.databinding.ItemVideoClassBinding;
import com.bralelix.mellevel_teacher.databinding.ItemVideoExamineBinding;
import com.bralelix.mellevel_teacher.databinding.ItemVideoTimeBinding;
import com.bralelix.mellevel_teacher.databinding.ItemWonderfulImageBinding;
import com.bralelix.mellevel_teacher.databinding.ItemWonderfulVideoBinding;
import com.bralelix.mellevel_teacher.databinding.ItemWorkStudentListBinding;
import com.bralelix.mellevel_teacher.databinding.LayoutRecipesListBinding;
import com.bralelix.mellevel_teacher.databinding.NewHomeFragmentBinding;
import com.bralelix.mellevel_teacher.databinding.PlanActivityHomeBinding;
import com.bralelix.mellevel_teacher.databinding.RecipesImageDetailPagerBinding;
import com.bralelix.mellevel_teacher.databinding.ViewStubTemplateBinding;

/**
 * Ids from the app's R class sit beside ids from com.luck.picture.lib.R, com.bralelix.chatlib.R
 * and com.rd.veuisdk.R. Each layout is matched through the R class that its case names, and the
 * tag lookup returns that same constant. Both methods must therefore be edited together when a
 * layout's id source changes. The class is package-private, so it and its non-public methods are
 * reachable only from code in android.databinding.
 */
class DataBinderMapper {
  /**
   * This is a static final int holding the literal 16, so Java copies the value into any class
   * that reads it at compile time. A change here reaches those readers only after they are
   * recompiled.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * There is nothing to set up. Every lookup lives either in a switch statement or in the static
   * key table of InnerBrLookup, so any instance behaves exactly like any other.
   */
  public DataBinderMapper() {
  }
  /**
   * The result comes from a single switch on layoutId. Each case calls the static bind(view,
   * bindingComponent) of one binding class and returns what that call gives, passing
   * bindingComponent through unchanged. For example, layoutId R.layout.fragment_my reaches
   * FragmentMyBinding.bind(view, bindingComponent). An id with no case, including the 0 that
   * getLayoutId gives for an unknown tag, leaves the switch and yields null. Callers must
   * therefore be ready for a null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires every case label to be a distinct compile-time constant. Two layouts whose ids
    // clashed across the several R classes would therefore stop this switch from compiling, rather
    // than silently binding the wrong class. Every case ends in return, which keeps control from
    // falling into the next case. A new case added without a return would also run the following
    // case's bind call and return that binding instead.
    switch(layoutId) {
      // Cases are listed by layout name in ascending order, not by id value. The order only helps
      // a reader find an entry, because the switch picks a case by value wherever it sits.
      case R.layout.act_publish_new:
        return ActPublishNewBinding.bind(view, bindingComponent);
      case R.layout.activity_add_parent_guide:
        return ActivityAddParentGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_apply2join:
        return ActivityApply2joinBinding.bind(view, bindingComponent);
      // For this layout and for activity_baby_sellmeng, the binding class is the one imported from
      // com.rd.veuisdk.databinding, while the id is the app's R constant. The matching tag cases
      // return the same app constants, so both directions stay paired.
      case R.layout.activity_baby_school_model:
        return ActivityBabySchoolModelBinding.bind(view, bindingComponent);
      case R.layout.activity_baby_sellmeng:
        return ActivityBabySellmengBinding.bind(view, bindingComponent);
      case R.layout.activity_baby_works:
        return ActivityBabyWorksBinding.bind(view, bindingComponent);
      case R.layout.activity_camera:
        return ActivityCameraBinding.bind(view, bindingComponent);
      case R.layout.activity_choose_notification_target:
        return ActivityChooseNotificationTargetBinding.bind(view, bindingComponent);
      case R.layout.activity_class_manager:
        return ActivityClassManagerBinding.bind(view, bindingComponent);
      case R.layout.activity_growth_detail:
        return ActivityGrowthDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_growth_diary_list:
        return ActivityGrowthDiaryListBinding.bind(view, bindingComponent);
      case R.layout.activity_guide:
        return ActivityGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_image_browser:
        return ActivityImageBrowserBinding.bind(view, bindingComponent);
      // The id comes from the picture library's R class, but ActivityImageDetailPagerBinding is
      // imported from the app's own databinding package. A view tagged
      // "layout/activity_image_detail_pager_0" therefore resolves to the library id and is then
      // bound by the app's class.
      case com.luck.picture.lib.R.layout.activity_image_detail_pager:
        return ActivityImageDetailPagerBinding.bind(view, bindingComponent);
      case R.layout.activity_input_code:
        return ActivityInputCodeBinding.bind(view, bindingComponent);
      case R.layout.activity_input_mobile:
        return ActivityInputMobileBinding.bind(view, bindingComponent);
      case R.layout.activity_launcher:
        return ActivityLauncherBinding.bind(view, bindingComponent);
      case R.layout.activity_live_player:
        return ActivityLivePlayerBinding.bind(view, bindingComponent);
      // The id is taken from com.bralelix.chatlib.R. The matching tag case in getLayoutId returns this
      // same constant.
      case com.bralelix.chatlib.R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_media_funsdk:
        return ActivityMediaFunsdkBinding.bind(view, bindingComponent);
      case R.layout.activity_media_web:
        // ActivityMediaWebBinding is written with its full package instead of being imported. It
        // lives in the same app databinding package as its neighbours, so the call behaves like
        // every other case in this switch.
        return com.bralelix.mellevel_teacher.databinding.ActivityMediaWebBinding.bind(view, bindingComponent);
      case R.layout.activity_notification:
        return ActivityNotificationBinding.bind(view, bindingComponent);
      case R.layout.activity_pager_snap_video:
        return ActivityPagerSnapVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_parent_guide:
        return ActivityParentGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_personal_add:
        return ActivityPersonalAddBinding.bind(view, bindingComponent);
      case R.layout.activity_pl_video_texture:
        return ActivityPlVideoTextureBinding.bind(view, bindingComponent);
      case R.layout.activity_publish_notification:
        return ActivityPublishNotificationBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_schedule_time:
        return ActivityScheduleTimeBinding.bind(view, bindingComponent);
      case R.layout.activity_set_tags:
        return ActivitySetTagsBinding.bind(view, bindingComponent);
      // activity_setting and activity_setting_time are separate constants. Nothing here matches by
      // name prefix, so the shorter name never captures the longer one; only the exact id decides
      // the case.
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_setting_time:
        return ActivitySettingTimeBinding.bind(view, bindingComponent);
      case R.layout.activity_task_library:
        return ActivityTaskLibraryBinding.bind(view, bindingComponent);
      case R.layout.activity_task_tags:
        return ActivityTaskTagsBinding.bind(view, bindingComponent);
      case R.layout.activity_teaching_video:
        return ActivityTeachingVideoBinding.bind(view, bindingComponent);
      case R.layout.activity_template_detail:
        return ActivityTemplateDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_template_list:
        return ActivityTemplateListBinding.bind(view, bindingComponent);
      case R.layout.activity_test_media_player:
        return ActivityTestMediaPlayerBinding.bind(view, bindingComponent);
      case R.layout.activity_update_video_publish:
        return ActivityUpdateVideoPublishBinding.bind(view, bindingComponent);
      case R.layout.activity_video_examine:
        return ActivityVideoExamineBinding.bind(view, bindingComponent);
      case R.layout.activity_video_examine_details:
        return ActivityVideoExamineDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_video_examine_setting:
        return ActivityVideoExamineSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_vote_info:
        return ActivityVoteInfoBinding.bind(view, bindingComponent);
      // The balck_no_ and black_no_ cases, like several others further on, pair a com.rd.veuisdk.R
      // id with a binding imported from com.garrolia.library.databinding. The id's package and the
      // binding's package differ, so moving either layout or class means updating both the case
      // label and the import.
      case com.rd.veuisdk.R.layout.balck_no_friend:
        return BalckNoFriendBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.balck_no_interaction:
        return BalckNoInteractionBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.balck_no_post:
        return BalckNoPostBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_apply:
        return BlackNoApplyBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_campagin:
        return BlackNoCampaginBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_campagin_other:
        return BlackNoCampaginOtherBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_family:
        return BlackNoFamilyBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_family_apply:
        return BlackNoFamilyApplyBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_heimingdan:
        return BlackNoHeimingdanBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_search:
        return BlackNoSearchBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.black_no_visitor:
        return BlackNoVisitorBinding.bind(view, bindingComponent);
      // Most dialog_ ids come from the app's R class. dialog_audio_record in the middle uses
      // com.rd.veuisdk.R, and dialog_pay uses an app id with a binding from
      // com.rd.veuisdk.databinding. Neither the R class nor the binding's package can be inferred
      // from the name prefix.
      case R.layout.dialog_add_constact:
        return DialogAddConstactBinding.bind(view, bindingComponent);
      case R.layout.dialog_apply2join_layout:
        return DialogApply2joinLayoutBinding.bind(view, bindingComponent);
      case com.rd.veuisdk.R.layout.dialog_audio_record:
        return DialogAudioRecordBinding.bind(view, bindingComponent);
      case R.layout.dialog_fragment_choose_class:
        return DialogFragmentChooseClassBinding.bind(view, bindingComponent);
      case R.layout.dialog_fragment_publish_success:
        return DialogFragmentPublishSuccessBinding.bind(view, bindingComponent);
      case R.layout.dialog_fragment_tips:
        return DialogFragmentTipsBinding.bind(view, bindingComponent);
      case R.layout.dialog_home_index_publish:
        return DialogHomeIndexPublishBinding.bind(view, bindingComponent);
      case R.layout.dialog_home_index_publish_dynamic:
        return DialogHomeIndexPublishDynamicBinding.bind(view, bindingComponent);
      case R.layout.dialog_home_index_publish_task:
        return DialogHomeIndexPublishTaskBinding.bind(view, bindingComponent);
      case R.layout.dialog_item_comment_ctroller:
        return DialogItemCommentCtrollerBinding.bind(view, bindingComponent);
      case R.layout.dialog_pay:
        return DialogPayBinding.bind(view, bindingComponent);
      case R.layout.dialog_pinglun:
        return DialogPinglunBinding.bind(view, bindingComponent);
      case R.layout.dialog_video_publish:
        return DialogVideoPublishBinding.bind(view, bindingComponent);
      // The edu_ and education_ cases are separate prefixes. All of their ids come from the app's
      // R class, and their bindings come from the app's databinding package.
      case R.layout.edu_activity_alternately_detail:
        return EduActivityAlternatelyDetailBinding.bind(view, bindingComponent);
      case R.layout.edu_activity_associate_class:
        return EduActivityAssociateClassBinding.bind(view, bindingComponent);
      case R.layout.edu_activity_task_detail:
        return EduActivityTaskDetailBinding.bind(view, bindingComponent);
      case R.layout.edu_fragment_joint:
        return EduFragmentJointBinding.bind(view, bindingComponent);
      case R.layout.edu_item_player_detail:
        return EduItemPlayerDetailBinding.bind(view, bindingComponent);
      case R.layout.education_activity_alternately_ai_new:
        return EducationActivityAlternatelyAiNewBinding.bind(view, bindingComponent);
      case R.layout.education_activity_co_shoot_video_new:
        return EducationActivityCoShootVideoNewBinding.bind(view, bindingComponent);
      case R.layout.education_activity_task_release_new:
        return EducationActivityTaskReleaseNewBinding.bind(view, bindingComponent);
      case R.layout.education_activity_works_commit:
        return EducationActivityWorksCommitBinding.bind(view, bindingComponent);
      // The fragment_ block is the largest run of cases. Its ids come from the app's R class
      // except fragment_dialog_dup_login and fragment_download_manager, which use
      // com.rd.veuisdk.R. Those two also take their bindings from
      // com.garrolia.library.databinding.
      case R.layout.fragment_abou_us:
        return FragmentAbouUsBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_child:
        return FragmentAddChildBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_class:
        return FragmentAddClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_group:
        return FragmentAddGroupBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_pay:
        return FragmentAddPayBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_question:
        return FragmentAddQuestionBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_question_first:
        return FragmentAddQuestionFirstBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_question_second:
        return FragmentAddQuestionSecondBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_question_third:
        return FragmentAddQuestionThirdBinding.bind(view, bindingComponent);
      case R.layout.fragment_add_school:
        return FragmentAddSchoolBinding.bind(view, bindingComponent);
      case R.layout.fragment_adjust_class:
        return FragmentAdjustClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_baby:
        return FragmentBabyBinding.bind(view, bindingComponent);
      case R.layout.fragment_child_info:
        return FragmentChildInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_class:
        return FragmentClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_class_info:
        return FragmentClassInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_class_infos:
        return FragmentClassInfosBinding.bind(view, bindingComponent);
      case R.layout.fragment_class_list:
        return FragmentClassListBinding.bind(view, bindingComponent);
      case R.layout.fragment_class_teacher:
        return FragmentClassTeacherBinding.bind(view, bindingComponent);
      case R.layout.fragment_classcircle:
        return FragmentClasscircleBinding.bind(view, bindingComponent);
      case R.layout.fragment_constact_parent:
        return FragmentConstactParentBinding.bind(view, bindingComponent);
      case R.layout.fragment_contact_teacher:
        return FragmentContactTeacherBinding.bind(view, bindingComponent);
      case R.layout.fragment_default:
        return FragmentDefaultBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_add_class:
        return FragmentDialogAddClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_classify:
        return FragmentDialogClassifyBinding.bind(view, bindingComponent);
      // This case is keyed on com.rd.veuisdk.R, not the app R used by the surrounding
      // fragment_dialog_ cases. The tag lookup for "layout/fragment_dialog_dup_login_0" returns
      // this same constant, so that tag reaches FragmentDialogDupLoginBinding.
      case com.rd.veuisdk.R.layout.fragment_dialog_dup_login:
        return FragmentDialogDupLoginBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_edit_student:
        return FragmentDialogEditStudentBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_more:
        return FragmentDialogMoreBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_network:
        return FragmentDialogNetworkBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_nopermission:
        return FragmentDialogNopermissionBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_noplayer:
        return FragmentDialogNoplayerBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_notlogin:
        return FragmentDialogNotloginBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_package:
        return FragmentDialogPackageBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_select_child:
        return FragmentDialogSelectChildBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_select_class:
        return FragmentDialogSelectClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_select_time:
        return FragmentDialogSelectTimeBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_stoptime:
        return FragmentDialogStoptimeBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_time_list:
        return FragmentDialogTimeListBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_timeout:
        return FragmentDialogTimeoutBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_update:
        return FragmentDialogUpdateBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_video_select:
        return FragmentDialogVideoSelectBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_video_select_class:
        return FragmentDialogVideoSelectClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_video_set:
        return FragmentDialogVideoSetBinding.bind(view, bindingComponent);
      case R.layout.fragment_dialog_video_setting:
        return FragmentDialogVideoSettingBinding.bind(view, bindingComponent);
      // This case is keyed on the same com.rd.veuisdk.R class as fragment_dialog_dup_login. If the
      // label here and the tag lookup's return value ever named different R classes, the tag would
      // resolve to an id this switch answers with null.
      case com.rd.veuisdk.R.layout.fragment_download_manager:
        return FragmentDownloadManagerBinding.bind(view, bindingComponent);
      case R.layout.fragment_education_list:
        return FragmentEducationListBinding.bind(view, bindingComponent);
      case R.layout.fragment_education_recyclerview:
        return FragmentEducationRecyclerviewBinding.bind(view, bindingComponent);
      case R.layout.fragment_help:
        return FragmentHelpBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_kindergaten:
        return FragmentHomeKindergatenBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_message:
        return FragmentHomeMessageBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_message_box:
        return FragmentHomeMessageBoxBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_teacher:
        return FragmentHomeTeacherBinding.bind(view, bindingComponent);
      case R.layout.fragment_kindergaten:
        return FragmentKindergatenBinding.bind(view, bindingComponent);
      case R.layout.fragment_list_detail_recyclerview:
        return FragmentListDetailRecyclerviewBinding.bind(view, bindingComponent);
      case R.layout.fragment_message_notification2:
        return FragmentMessageNotification2Binding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case R.layout.fragment_monitor:
        return FragmentMonitorBinding.bind(view, bindingComponent);
      case R.layout.fragment_monitor_chart:
        return FragmentMonitorChartBinding.bind(view, bindingComponent);
      case R.layout.fragment_my:
        return FragmentMyBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_fans:
        return FragmentMyFansBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_follow:
        return FragmentMyFollowBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_package:
        return FragmentMyPackageBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_package_info:
        return FragmentMyPackageInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_post:
        return FragmentMyPostBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_school:
        return FragmentMySchoolBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_work:
        return FragmentMyWorkBinding.bind(view, bindingComponent);
      case R.layout.fragment_new_class:
        return FragmentNewClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_new_kindergaten:
        return FragmentNewKindergatenBinding.bind(view, bindingComponent);
      case R.layout.fragment_new_work_attendance:
        return FragmentNewWorkAttendanceBinding.bind(view, bindingComponent);
      case R.layout.fragment_newclasslist:
        return FragmentNewclasslistBinding.bind(view, bindingComponent);
      case R.layout.fragment_notice:
        return FragmentNoticeBinding.bind(view, bindingComponent);
      case R.layout.fragment_notice_info:
        return FragmentNoticeInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_notice_read:
        return FragmentNoticeReadBinding.bind(view, bindingComponent);
      case R.layout.fragment_pack:
        return FragmentPackBinding.bind(view, bindingComponent);
      case R.layout.fragment_pay:
        return FragmentPayBinding.bind(view, bindingComponent);
      case R.layout.fragment_pay_info:
        return FragmentPayInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_person_msg:
        return FragmentPersonMsgBinding.bind(view, bindingComponent);
      case R.layout.fragment_personal_details:
        return FragmentPersonalDetailsBinding.bind(view, bindingComponent);
      case R.layout.fragment_publish_notice:
        return FragmentPublishNoticeBinding.bind(view, bindingComponent);
      case R.layout.fragment_question:
        return FragmentQuestionBinding.bind(view, bindingComponent);
      case R.layout.fragment_question_info:
        return FragmentQuestionInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_recipes:
        return FragmentRecipesBinding.bind(view, bindingComponent);
      case R.layout.fragment_recipes_info:
        return FragmentRecipesInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_recipes_list:
        return FragmentRecipesListBinding.bind(view, bindingComponent);
      case R.layout.fragment_school:
        return FragmentSchoolBinding.bind(view, bindingComponent);
      case R.layout.fragment_search_student:
        return FragmentSearchStudentBinding.bind(view, bindingComponent);
      case R.layout.fragment_select_teacher:
        return FragmentSelectTeacherBinding.bind(view, bindingComponent);
      case R.layout.fragment_student:
        return FragmentStudentBinding.bind(view, bindingComponent);
      case R.layout.fragment_student_info:
        return FragmentStudentInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_teacher:
        return FragmentTeacherBinding.bind(view, bindingComponent);
      case R.layout.fragment_teacher_grant_info:
        return FragmentTeacherGrantInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_teacher_group:
        return FragmentTeacherGroupBinding.bind(view, bindingComponent);
      case R.layout.fragment_teacher_info:
        return FragmentTeacherInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_tips:
        return FragmentTipsBinding.bind(view, bindingComponent);
      case R.layout.fragment_video_managet:
        return FragmentVideoManagetBinding.bind(view, bindingComponent);
      case R.layout.fragment_work_attendance:
        return FragmentWorkAttendanceBinding.bind(view, bindingComponent);
      case R.layout.fragment_work_attendance_child:
        return FragmentWorkAttendanceChildBinding.bind(view, bindingComponent);
      case R.layout.fragment_work_attendance_class:
        return FragmentWorkAttendanceClassBinding.bind(view, bindingComponent);
      case R.layout.fragment_work_attendance_parent:
        return FragmentWorkAttendanceParentBinding.bind(view, bindingComponent);
      case R.layout.fragment_zxing_image:
        return FragmentZxingImageBinding.bind(view, bindingComponent);
      case R.layout.include_layout_publish_task:
        // Unlike every other case, this binding is built through its constructor from a View array
        // rather than through a static bind method. The single root is wrapped in a new
        // one-element array, so the binding receives the same shape that the View[] overload would
        // give it for one root.
        return new IncludeLayoutPublishTaskBinding(bindingComponent, new View[]{view});
      // include_screen_layout is keyed on com.rd.veuisdk.R and bound with the class imported from
      // com.garrolia.library.databinding. Its neighbour include_layout_publish_task uses the app's
      // R id and is constructed directly.
      case com.rd.veuisdk.R.layout.include_screen_layout:
        return IncludeScreenLayoutBinding.bind(view, bindingComponent);
      // Item ids come from the app's R class except item_group_list, which uses the chat library's
      // R, and item_published_grida, which uses com.rd.veuisdk.R. Each of those two is returned
      // with the same constant by the tag lookup.
      case R.layout.item_add_guide:
        return ItemAddGuideBinding.bind(view, bindingComponent);
      case R.layout.item_add_question_selection:
        return ItemAddQuestionSelectionBinding.bind(view, bindingComponent);
      case R.layout.item_all_notice:
        return ItemAllNoticeBinding.bind(view, bindingComponent);
      case R.layout.item_all_question:
        return ItemAllQuestionBinding.bind(view, bindingComponent);
      case R.layout.item_baby_child:
        return ItemBabyChildBinding.bind(view, bindingComponent);
      case R.layout.item_baby_group:
        return ItemBabyGroupBinding.bind(view, bindingComponent);
      case R.layout.item_baby_list:
        return ItemBabyListBinding.bind(view, bindingComponent);
      case R.layout.item_baby_online:
        return ItemBabyOnlineBinding.bind(view, bindingComponent);
      case R.layout.item_baby_online_player:
        return ItemBabyOnlinePlayerBinding.bind(view, bindingComponent);
      // item_baby_school_model and item_baby_school_type take app R ids but bind with the classes
      // imported from com.rd.veuisdk.databinding. Moving those classes touches the imports, not
      // these case labels.
      case R.layout.item_baby_school_model:
        return ItemBabySchoolModelBinding.bind(view, bindingComponent);
      case R.layout.item_baby_school_type:
        return ItemBabySchoolTypeBinding.bind(view, bindingComponent);
      case R.layout.item_caleder_list:
        return ItemCalederListBinding.bind(view, bindingComponent);
      case R.layout.item_category:
        return ItemCategoryBinding.bind(view, bindingComponent);
      case R.layout.item_change_class:
        return ItemChangeClassBinding.bind(view, bindingComponent);
      case R.layout.item_choose_class:
        return ItemChooseClassBinding.bind(view, bindingComponent);
      case R.layout.item_choose_tags:
        return ItemChooseTagsBinding.bind(view, bindingComponent);
      case R.layout.item_class_channel_list:
        return ItemClassChannelListBinding.bind(view, bindingComponent);
      case R.layout.item_class_list:
        return ItemClassListBinding.bind(view, bindingComponent);
      case R.layout.item_class_manager:
        return ItemClassManagerBinding.bind(view, bindingComponent);
      case R.layout.item_class_manager_auth:
        return ItemClassManagerAuthBinding.bind(view, bindingComponent);
      case R.layout.item_class_manager_time:
        return ItemClassManagerTimeBinding.bind(view, bindingComponent);
      case R.layout.item_class_teacher_list:
        return ItemClassTeacherListBinding.bind(view, bindingComponent);
      case R.layout.item_classify:
        return ItemClassifyBinding.bind(view, bindingComponent);
      case R.layout.item_comment:
        return ItemCommentBinding.bind(view, bindingComponent);
      case R.layout.item_commtent:
        return ItemCommtentBinding.bind(view, bindingComponent);
      case R.layout.item_contact_teacher_list:
        return ItemContactTeacherListBinding.bind(view, bindingComponent);
      case R.layout.item_create_school:
        return ItemCreateSchoolBinding.bind(view, bindingComponent);
      case R.layout.item_edu_associate_list:
        return ItemEduAssociateListBinding.bind(view, bindingComponent);
      case R.layout.item_edu_class_list:
        return ItemEduClassListBinding.bind(view, bindingComponent);
      case R.layout.item_edu_task_list:
        return ItemEduTaskListBinding.bind(view, bindingComponent);
      case R.layout.item_edu_task_release_video:
        return ItemEduTaskReleaseVideoBinding.bind(view, bindingComponent);
      case R.layout.item_follow:
        return ItemFollowBinding.bind(view, bindingComponent);
      // This case is keyed on com.bralelix.chatlib.R, the same class that supplies activity_login,
      // while ItemGroupListBinding is imported from the app's databinding package.
      case com.bralelix.chatlib.R.layout.item_group_list:
        return ItemGroupListBinding.bind(view, bindingComponent);
      case R.layout.item_group_teacher_list:
        return ItemGroupTeacherListBinding.bind(view, bindingComponent);
      case R.layout.item_growth_detail:
        return ItemGrowthDetailBinding.bind(view, bindingComponent);
      case R.layout.item_growth_diary_thubnail:
        return ItemGrowthDiaryThubnailBinding.bind(view, bindingComponent);
      case R.layout.item_growup:
        return ItemGrowupBinding.bind(view, bindingComponent);
      case R.layout.item_header_ai_task_detail:
        return ItemHeaderAiTaskDetailBinding.bind(view, bindingComponent);
      case R.layout.item_header_joint_education:
        return ItemHeaderJointEducationBinding.bind(view, bindingComponent);
      case R.layout.item_header_task_detail:
        return ItemHeaderTaskDetailBinding.bind(view, bindingComponent);
      case R.layout.item_home_recommend:
        return ItemHomeRecommendBinding.bind(view, bindingComponent);
      case R.layout.item_home_recommend2:
        return ItemHomeRecommend2Binding.bind(view, bindingComponent);
      case R.layout.item_home_teacher:
        return ItemHomeTeacherBinding.bind(view, bindingComponent);
      case R.layout.item_kids_video:
        return ItemKidsVideoBinding.bind(view, bindingComponent);
      case R.layout.item_kindergarten:
        return ItemKindergartenBinding.bind(view, bindingComponent);
      case R.layout.item_kindergarten_text:
        return ItemKindergartenTextBinding.bind(view, bindingComponent);
      case R.layout.item_kindergarten_top:
        return ItemKindergartenTopBinding.bind(view, bindingComponent);
      case R.layout.item_mobile_package_list:
        return ItemMobilePackageListBinding.bind(view, bindingComponent);
      case R.layout.item_monitor_buy_list:
        return ItemMonitorBuyListBinding.bind(view, bindingComponent);
      case R.layout.item_monitor_chart_list:
        return ItemMonitorChartListBinding.bind(view, bindingComponent);
      case R.layout.item_monitor_class_list:
        return ItemMonitorClassListBinding.bind(view, bindingComponent);
      case R.layout.item_monitor_class_list2:
        return ItemMonitorClassList2Binding.bind(view, bindingComponent);
      case R.layout.item_monitor_student_list:
        return ItemMonitorStudentListBinding.bind(view, bindingComponent);
      case R.layout.item_my_class_list_manager:
        return ItemMyClassListManagerBinding.bind(view, bindingComponent);
      case R.layout.item_my_school_manager:
        return ItemMySchoolManagerBinding.bind(view, bindingComponent);
      case R.layout.item_myfans:
        return ItemMyfansBinding.bind(view, bindingComponent);
      case R.layout.item_mypost:
        return ItemMypostBinding.bind(view, bindingComponent);
      case R.layout.item_new_student_info:
        return ItemNewStudentInfoBinding.bind(view, bindingComponent);
      case R.layout.item_notification_self:
        return ItemNotificationSelfBinding.bind(view, bindingComponent);
      case R.layout.item_pay:
        return ItemPayBinding.bind(view, bindingComponent);
      case R.layout.item_pay_detail:
        return ItemPayDetailBinding.bind(view, bindingComponent);
      case R.layout.item_pay_manager:
        return ItemPayManagerBinding.bind(view, bindingComponent);
      case R.layout.item_publis_tags:
        return ItemPublisTagsBinding.bind(view, bindingComponent);
      // item_published_grida's id is com.rd.veuisdk.R's, and its binding is imported from
      // com.garrolia.library.databinding. It is the only item_ case whose binding comes from that
      // package.
      case com.rd.veuisdk.R.layout.item_published_grida:
        return ItemPublishedGridaBinding.bind(view, bindingComponent);
      case R.layout.item_question_selection:
        return ItemQuestionSelectionBinding.bind(view, bindingComponent);
      case R.layout.item_question_selection_result:
        return ItemQuestionSelectionResultBinding.bind(view, bindingComponent);
      case R.layout.item_read_notice:
        return ItemReadNoticeBinding.bind(view, bindingComponent);
      case R.layout.item_recipes_list:
        return ItemRecipesListBinding.bind(view, bindingComponent);
      case R.layout.item_relate_list:
        return ItemRelateListBinding.bind(view, bindingComponent);
      case R.layout.item_select_child:
        return ItemSelectChildBinding.bind(view, bindingComponent);
      case R.layout.item_select_child_add_to_class:
        return ItemSelectChildAddToClassBinding.bind(view, bindingComponent);
      case R.layout.item_select_class:
        return ItemSelectClassBinding.bind(view, bindingComponent);
      case R.layout.item_select_class_list:
        return ItemSelectClassListBinding.bind(view, bindingComponent);
      case R.layout.item_short_video:
        return ItemShortVideoBinding.bind(view, bindingComponent);
      case R.layout.item_state_notice:
        return ItemStateNoticeBinding.bind(view, bindingComponent);
      case R.layout.item_student_class_list:
        return ItemStudentClassListBinding.bind(view, bindingComponent);
      case R.layout.item_student_list:
        return ItemStudentListBinding.bind(view, bindingComponent);
      case R.layout.item_target_child:
        return ItemTargetChildBinding.bind(view, bindingComponent);
      case R.layout.item_target_group:
        return ItemTargetGroupBinding.bind(view, bindingComponent);
      case R.layout.item_teacher_list:
        return ItemTeacherListBinding.bind(view, bindingComponent);
      case R.layout.item_template_list:
        return ItemTemplateListBinding.bind(view, bindingComponent);
      case R.layout.item_unread_notice:
        return ItemUnreadNoticeBinding.bind(view, bindingComponent);
      case R.layout.item_update_public:
        return ItemUpdatePublicBinding.bind(view, bindingComponent);
      case R.layout.item_urse_video:
        return ItemUrseVideoBinding.bind(view, bindingComponent);
      case R.layout.item_user_atlas:
        return ItemUserAtlasBinding.bind(view, bindingComponent);
      case R.layout.item_video_channel:
        return ItemVideoChannelBinding.bind(view, bindingComponent);
      case R.layout.item_video_class:
        return ItemVideoClassBinding.bind(view, bindingComponent);
      case R.layout.item_video_examine:
        return ItemVideoExamineBinding.bind(view, bindingComponent);
      case R.layout.item_video_time:
        return ItemVideoTimeBinding.bind(view, bindingComponent);
      case R.layout.item_wonderful_image:
        return ItemWonderfulImageBinding.bind(view, bindingComponent);
      case R.layout.item_wonderful_video:
        return ItemWonderfulVideoBinding.bind(view, bindingComponent);
      case R.layout.item_work_student_list:
        return ItemWorkStudentListBinding.bind(view, bindingComponent);
      case R.layout.layout_recipes_list:
        return LayoutRecipesListBinding.bind(view, bindingComponent);
      // login_out is resolved through com.rd.veuisdk.R and bound with the class from
      // com.garrolia.library.databinding. activity_login uses the chat library's R, so the two
      // names share a word but map to unrelated ids and bindings.
      case com.rd.veuisdk.R.layout.login_out:
        return LoginOutBinding.bind(view, bindingComponent);
      case R.layout.new_home_fragment:
        return NewHomeFragmentBinding.bind(view, bindingComponent);
      case R.layout.plan_activity_home:
        return PlanActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.recipes_image_detail_pager:
        return RecipesImageDetailPagerBinding.bind(view, bindingComponent);
      case R.layout.view_stub_template:
        return ViewStubTemplateBinding.bind(view, bindingComponent);
    }
    // Every listed id returns inside the switch. Control reaches here only for an id with no case,
    // such as 0 from a failed tag lookup or the id of a layout this mapper does not list.
    return null;
  }

  /**
   * This overload serves layouts whose binding takes several root views. Only
   * include_layout_publish_task is listed, so any other id returns null here, even one the
   * single-view overload can bind. The caller's array is passed on to the constructor as given,
   * with no length or null check in this method.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    switch (layoutId) {
      case R.layout.include_layout_publish_task:
        return new IncludeLayoutPublishTaskBinding(bindingComponent, view);
    }
    // This is reached for every id other than the one listed case, including 0 from getLayoutId.
    return null;
  }

  /**
   * A root tag is resolved in two steps. First, tag.hashCode() selects at most one case; then an
   * exact equals() against that case's single stored tag decides whether to return its id.
   * Example: "layout/fragment_my_0" reaches the fragment_my case when its hash equals that case's
   * label, equals succeeds, and R.layout.fragment_my is returned. A null tag, an unknown tag, or a
   * tag that only shares a hash with a listed one all end in 0.
   */
  int getLayoutId(String tag) {
    // Calling hashCode() on null would throw NullPointerException. A null tag is therefore turned
    // into the same 0 result as any other unmatched tag before the hash is taken.
    if (tag == null) {
      return 0;
    }
    // The Java platform defines String.hashCode() as a fixed polynomial over the characters, so
    // the same tag yields the same int on every device and in every run. That stability is what
    // lets constant case labels stand in for the strings. The hash is taken once and then drives
    // the whole switch.
    final int code = tag.hashCode();
    // Every case has the same shape: compare the full tag, return on success, otherwise break.
    // Java forbids two equal case labels, so two tags sharing a hash would have to be tested
    // inside one case with two equals checks. As written, each case tests exactly one string.
    switch(code) {
      // Tags follow the shape "layout/" + layout name + "_0", and equals is exact and
      // case-sensitive. For example, "layout/act_publish_new" without the suffix, or the same name
      // in a different letter case, skips this return and ends at 0.
      case 2123706767: {
        if(tag.equals("layout/act_publish_new_0")) {
          return R.layout.act_publish_new;
        }
        // This break turns a hash hit with a different string into a miss. Control leaves the
        // switch and reaches the final return 0, instead of dropping into the next case's block
        // and comparing against an unrelated tag.
        break;
      }
      case 1372828225: {
        if(tag.equals("layout/activity_add_parent_guide_0")) {
          return R.layout.activity_add_parent_guide;
        }
        break;
      }
      case 2094368746: {
        if(tag.equals("layout/activity_apply2join_0")) {
          return R.layout.activity_apply2join;
        }
        break;
      }
      case 846394605: {
        if(tag.equals("layout/activity_baby_school_model_0")) {
          return R.layout.activity_baby_school_model;
        }
        break;
      }
      case -210952270: {
        if(tag.equals("layout/activity_baby_sellmeng_0")) {
          return R.layout.activity_baby_sellmeng;
        }
        break;
      }
      case -1267134891: {
        if(tag.equals("layout/activity_baby_works_0")) {
          return R.layout.activity_baby_works;
        }
        break;
      }
      case -936599263: {
        if(tag.equals("layout/activity_camera_0")) {
          return R.layout.activity_camera;
        }
        break;
      }
      case -1484280391: {
        if(tag.equals("layout/activity_choose_notification_target_0")) {
          return R.layout.activity_choose_notification_target;
        }
        break;
      }
      case -232421332: {
        if(tag.equals("layout/activity_class_manager_0")) {
          return R.layout.activity_class_manager;
        }
        break;
      }
      case 1511467343: {
        if(tag.equals("layout/activity_growth_detail_0")) {
          return R.layout.activity_growth_detail;
        }
        break;
      }
      case -1354187816: {
        if(tag.equals("layout/activity_growth_diary_list_0")) {
          return R.layout.activity_growth_diary_list;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case 1349480714: {
        if(tag.equals("layout/activity_image_browser_0")) {
          return R.layout.activity_image_browser;
        }
        break;
      }
      // This returns the picture library's constant, the value the getDataBinder case for
      // activity_image_detail_pager is keyed on. Returning an id from another R class here would
      // give getDataBinder a value that case does not match, and the result would be null.
      case 764512053: {
        if(tag.equals("layout/activity_image_detail_pager_0")) {
          return com.luck.picture.lib.R.layout.activity_image_detail_pager;
        }
        break;
      }
      case 2058878: {
        if(tag.equals("layout/activity_input_code_0")) {
          return R.layout.activity_input_code;
        }
        break;
      }
      case -2121274381: {
        if(tag.equals("layout/activity_input_mobile_0")) {
          return R.layout.activity_input_mobile;
        }
        break;
      }
      case 135070748: {
        if(tag.equals("layout/activity_launcher_0")) {
          return R.layout.activity_launcher;
        }
        break;
      }
      case 1666659226: {
        if(tag.equals("layout/activity_live_player_0")) {
          return R.layout.activity_live_player;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          // This returns the com.bralelix.chatlib.R id to match the getDataBinder case for
          // activity_login.
          return com.bralelix.chatlib.R.layout.activity_login;
        }
        break;
      }
      case -1456668526: {
        if(tag.equals("layout/activity_media_funsdk_0")) {
          return R.layout.activity_media_funsdk;
        }
        break;
      }
      // The tag path returns R.layout.activity_media_web, the value the fully qualified
      // ActivityMediaWebBinding case switches on. A tag lookup followed by a bind call therefore
      // reaches that binding.
      case 125596287: {
        if(tag.equals("layout/activity_media_web_0")) {
          return R.layout.activity_media_web;
        }
        break;
      }
      case -1754007257: {
        if(tag.equals("layout/activity_notification_0")) {
          return R.layout.activity_notification;
        }
        break;
      }
      case 446619326: {
        if(tag.equals("layout/activity_pager_snap_video_0")) {
          return R.layout.activity_pager_snap_video;
        }
        break;
      }
      case -1914974109: {
        if(tag.equals("layout/activity_parent_guide_0")) {
          return R.layout.activity_parent_guide;
        }
        break;
      }
      case -1721848674: {
        if(tag.equals("layout/activity_personal_add_0")) {
          return R.layout.activity_personal_add;
        }
        break;
      }
      case -1288947504: {
        if(tag.equals("layout/activity_pl_video_texture_0")) {
          return R.layout.activity_pl_video_texture;
        }
        break;
      }
      case 2045751127: {
        if(tag.equals("layout/activity_publish_notification_0")) {
          return R.layout.activity_publish_notification;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 270923771: {
        if(tag.equals("layout/activity_schedule_time_0")) {
          return R.layout.activity_schedule_time;
        }
        break;
      }
      case -1570579246: {
        if(tag.equals("layout/activity_set_tags_0")) {
          return R.layout.activity_set_tags;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case 224921432: {
        if(tag.equals("layout/activity_setting_time_0")) {
          return R.layout.activity_setting_time;
        }
        break;
      }
      case -1464619331: {
        if(tag.equals("layout/activity_task_library_0")) {
          return R.layout.activity_task_library;
        }
        break;
      }
      case -2127503847: {
        if(tag.equals("layout/activity_task_tags_0")) {
          return R.layout.activity_task_tags;
        }
        break;
      }
      case 507708165: {
        if(tag.equals("layout/activity_teaching_video_0")) {
          return R.layout.activity_teaching_video;
        }
        break;
      }
      case 1670801084: {
        if(tag.equals("layout/activity_template_detail_0")) {
          return R.layout.activity_template_detail;
        }
        break;
      }
      case 1356240457: {
        if(tag.equals("layout/activity_template_list_0")) {
          return R.layout.activity_template_list;
        }
        break;
      }
      case 1520986927: {
        if(tag.equals("layout/activity_test_media_player_0")) {
          return R.layout.activity_test_media_player;
        }
        break;
      }
      case 939648785: {
        if(tag.equals("layout/activity_update_video_publish_0")) {
          return R.layout.activity_update_video_publish;
        }
        break;
      }
      case 471143971: {
        if(tag.equals("layout/activity_video_examine_0")) {
          return R.layout.activity_video_examine;
        }
        break;
      }
      case 462088294: {
        if(tag.equals("layout/activity_video_examine_details_0")) {
          return R.layout.activity_video_examine_details;
        }
        break;
      }
      case -335922956: {
        if(tag.equals("layout/activity_video_examine_setting_0")) {
          return R.layout.activity_video_examine_setting;
        }
        break;
      }
      case 434975849: {
        if(tag.equals("layout/activity_vote_info_0")) {
          return R.layout.activity_vote_info;
        }
        break;
      }
      // From here on, the balck_no_ and black_no_ tags return com.rd.veuisdk.R constants. The
      // spellings differ by one letter, and equals compares the whole string. So
      // "layout/black_no_friend_0" is not taken for "layout/balck_no_friend_0"; it has no case of
      // its own and yields 0.
      case 1525722078: {
        if(tag.equals("layout/balck_no_friend_0")) {
          return com.rd.veuisdk.R.layout.balck_no_friend;
        }
        break;
      }
      case -1137137260: {
        if(tag.equals("layout/balck_no_interaction_0")) {
          return com.rd.veuisdk.R.layout.balck_no_interaction;
        }
        break;
      }
      case -1712342752: {
        if(tag.equals("layout/balck_no_post_0")) {
          return com.rd.veuisdk.R.layout.balck_no_post;
        }
        break;
      }
      case -1275646042: {
        if(tag.equals("layout/black_no_apply_0")) {
          return com.rd.veuisdk.R.layout.black_no_apply;
        }
        break;
      }
      case 1987030294: {
        if(tag.equals("layout/black_no_campagin_0")) {
          return com.rd.veuisdk.R.layout.black_no_campagin;
        }
        break;
      }
      case -1719210201: {
        if(tag.equals("layout/black_no_campagin_other_0")) {
          return com.rd.veuisdk.R.layout.black_no_campagin_other;
        }
        break;
      }
      case -1282876690: {
        if(tag.equals("layout/black_no_family_0")) {
          return com.rd.veuisdk.R.layout.black_no_family;
        }
        break;
      }
      case 261472221: {
        if(tag.equals("layout/black_no_family_apply_0")) {
          return com.rd.veuisdk.R.layout.black_no_family_apply;
        }
        break;
      }
      case 850459290: {
        if(tag.equals("layout/black_no_heimingdan_0")) {
          return com.rd.veuisdk.R.layout.black_no_heimingdan;
        }
        break;
      }
      case -1181653966: {
        if(tag.equals("layout/black_no_search_0")) {
          return com.rd.veuisdk.R.layout.black_no_search;
        }
        break;
      }
      case 2125773542: {
        if(tag.equals("layout/black_no_visitor_0")) {
          return com.rd.veuisdk.R.layout.black_no_visitor;
        }
        break;
      }
      case -796930224: {
        if(tag.equals("layout/dialog_add_constact_0")) {
          return R.layout.dialog_add_constact;
        }
        break;
      }
      case 1248802906: {
        if(tag.equals("layout/dialog_apply2join_layout_0")) {
          return R.layout.dialog_apply2join_layout;
        }
        break;
      }
      // dialog_audio_record is the one dialog_ tag resolved through com.rd.veuisdk.R; its
      // neighbours return app R ids. A tag's prefix therefore says nothing about which R class
      // answers it.
      case 1174636733: {
        if(tag.equals("layout/dialog_audio_record_0")) {
          return com.rd.veuisdk.R.layout.dialog_audio_record;
        }
        break;
      }
      case -1935246242: {
        if(tag.equals("layout/dialog_fragment_choose_class_0")) {
          return R.layout.dialog_fragment_choose_class;
        }
        break;
      }
      case 1092935495: {
        if(tag.equals("layout/dialog_fragment_publish_success_0")) {
          return R.layout.dialog_fragment_publish_success;
        }
        break;
      }
      case 1152798022: {
        if(tag.equals("layout/dialog_fragment_tips_0")) {
          return R.layout.dialog_fragment_tips;
        }
        break;
      }
      case 274931621: {
        if(tag.equals("layout/dialog_home_index_publish_0")) {
          return R.layout.dialog_home_index_publish;
        }
        break;
      }
      case 1961439909: {
        if(tag.equals("layout/dialog_home_index_publish_dynamic_0")) {
          return R.layout.dialog_home_index_publish_dynamic;
        }
        break;
      }
      case 786314657: {
        if(tag.equals("layout/dialog_home_index_publish_task_0")) {
          return R.layout.dialog_home_index_publish_task;
        }
        break;
      }
      case 791219878: {
        if(tag.equals("layout/dialog_item_comment_ctroller_0")) {
          return R.layout.dialog_item_comment_ctroller;
        }
        break;
      }
      // dialog_pay resolves to the app's R constant. getDataBinder then binds it with the
      // DialogPayBinding imported from com.rd.veuisdk.databinding, so for this layout the id and
      // the binding class come from different packages.
      case -1927043225: {
        if(tag.equals("layout/dialog_pay_0")) {
          return R.layout.dialog_pay;
        }
        break;
      }
      case -2064411054: {
        if(tag.equals("layout/dialog_pinglun_0")) {
          return R.layout.dialog_pinglun;
        }
        break;
      }
      case 1062112714: {
        if(tag.equals("layout/dialog_video_publish_0")) {
          return R.layout.dialog_video_publish;
        }
        break;
      }
      case 1919611964: {
        if(tag.equals("layout/edu_activity_alternately_detail_0")) {
          return R.layout.edu_activity_alternately_detail;
        }
        break;
      }
      case -350603386: {
        if(tag.equals("layout/edu_activity_associate_class_0")) {
          return R.layout.edu_activity_associate_class;
        }
        break;
      }
      case 249490618: {
        if(tag.equals("layout/edu_activity_task_detail_0")) {
          return R.layout.edu_activity_task_detail;
        }
        break;
      }
      case 533734906: {
        if(tag.equals("layout/edu_fragment_joint_0")) {
          return R.layout.edu_fragment_joint;
        }
        break;
      }
      case 380087906: {
        if(tag.equals("layout/edu_item_player_detail_0")) {
          return R.layout.edu_item_player_detail;
        }
        break;
      }
      case 699439910: {
        if(tag.equals("layout/education_activity_alternately_ai_new_0")) {
          return R.layout.education_activity_alternately_ai_new;
        }
        break;
      }
      case -1342302642: {
        if(tag.equals("layout/education_activity_co_shoot_video_new_0")) {
          return R.layout.education_activity_co_shoot_video_new;
        }
        break;
      }
      case 1063655891: {
        if(tag.equals("layout/education_activity_task_release_new_0")) {
          return R.layout.education_activity_task_release_new;
        }
        break;
      }
      case -307401415: {
        if(tag.equals("layout/education_activity_works_commit_0")) {
          return R.layout.education_activity_works_commit;
        }
        break;
      }
      case 1587613213: {
        if(tag.equals("layout/fragment_abou_us_0")) {
          return R.layout.fragment_abou_us;
        }
        break;
      }
      case -1816004987: {
        if(tag.equals("layout/fragment_add_child_0")) {
          return R.layout.fragment_add_child;
        }
        break;
      }
      case -1708653599: {
        if(tag.equals("layout/fragment_add_class_0")) {
          return R.layout.fragment_add_class;
        }
        break;
      }
      case 2026122024: {
        if(tag.equals("layout/fragment_add_group_0")) {
          return R.layout.fragment_add_group;
        }
        break;
      }
      case -1009070831: {
        if(tag.equals("layout/fragment_add_pay_0")) {
          return R.layout.fragment_add_pay;
        }
        break;
      }
      case -1964229025: {
        if(tag.equals("layout/fragment_add_question_0")) {
          return R.layout.fragment_add_question;
        }
        break;
      }
      case -269512368: {
        if(tag.equals("layout/fragment_add_question_first_0")) {
          return R.layout.fragment_add_question_first;
        }
        break;
      }
      case 1728397846: {
        if(tag.equals("layout/fragment_add_question_second_0")) {
          return R.layout.fragment_add_question_second;
        }
        break;
      }
      case -766348729: {
        if(tag.equals("layout/fragment_add_question_third_0")) {
          return R.layout.fragment_add_question_third;
        }
        break;
      }
      case 1485513837: {
        if(tag.equals("layout/fragment_add_school_0")) {
          return R.layout.fragment_add_school;
        }
        break;
      }
      case 223055971: {
        if(tag.equals("layout/fragment_adjust_class_0")) {
          return R.layout.fragment_adjust_class;
        }
        break;
      }
      case -1301006607: {
        if(tag.equals("layout/fragment_baby_0")) {
          return R.layout.fragment_baby;
        }
        break;
      }
      case 541211084: {
        if(tag.equals("layout/fragment_child_info_0")) {
          return R.layout.fragment_child_info;
        }
        break;
      }
      case -475156353: {
        if(tag.equals("layout/fragment_class_0")) {
          return R.layout.fragment_class;
        }
        break;
      }
      case -174447120: {
        if(tag.equals("layout/fragment_class_info_0")) {
          return R.layout.fragment_class_info;
        }
        break;
      }
      case -1112872699: {
        if(tag.equals("layout/fragment_class_infos_0")) {
          return R.layout.fragment_class_infos;
        }
        break;
      }
      case -92785184: {
        if(tag.equals("layout/fragment_class_list_0")) {
          return R.layout.fragment_class_list;
        }
        break;
      }
      case -1727375262: {
        if(tag.equals("layout/fragment_class_teacher_0")) {
          return R.layout.fragment_class_teacher;
        }
        break;
      }
      case 1675044559: {
        if(tag.equals("layout/fragment_classcircle_0")) {
          return R.layout.fragment_classcircle;
        }
        break;
      }
      case -523350111: {
        if(tag.equals("layout/fragment_constact_parent_0")) {
          return R.layout.fragment_constact_parent;
        }
        break;
      }
      case -1862458486: {
        if(tag.equals("layout/fragment_contact_teacher_0")) {
          return R.layout.fragment_contact_teacher;
        }
        break;
      }
      case 1443549576: {
        if(tag.equals("layout/fragment_default_0")) {
          return R.layout.fragment_default;
        }
        break;
      }
      case 643582462: {
        if(tag.equals("layout/fragment_dialog_add_class_0")) {
          return R.layout.fragment_dialog_add_class;
        }
        break;
      }
      case 1331779170: {
        if(tag.equals("layout/fragment_dialog_classify_0")) {
          return R.layout.fragment_dialog_classify;
        }
        break;
      }
      // This returns com.rd.veuisdk.R's id, matching the getDataBinder case that builds
      // FragmentDialogDupLoginBinding. Every other fragment_dialog_ tag in this switch answers
      // with an app R id.
      case -223959283: {
        if(tag.equals("layout/fragment_dialog_dup_login_0")) {
          return com.rd.veuisdk.R.layout.fragment_dialog_dup_login;
        }
        break;
      }
      case 898527716: {
        if(tag.equals("layout/fragment_dialog_edit_student_0")) {
          return R.layout.fragment_dialog_edit_student;
        }
        break;
      }
      case -1025809037: {
        if(tag.equals("layout/fragment_dialog_more_0")) {
          return R.layout.fragment_dialog_more;
        }
        break;
      }
      case -933218414: {
        if(tag.equals("layout/fragment_dialog_network_0")) {
          return R.layout.fragment_dialog_network;
        }
        break;
      }
      case -1012813650: {
        if(tag.equals("layout/fragment_dialog_nopermission_0")) {
          return R.layout.fragment_dialog_nopermission;
        }
        break;
      }
      case 291909696: {
        if(tag.equals("layout/fragment_dialog_noplayer_0")) {
          return R.layout.fragment_dialog_noplayer;
        }
        break;
      }
      case -942483500: {
        if(tag.equals("layout/fragment_dialog_notlogin_0")) {
          return R.layout.fragment_dialog_notlogin;
        }
        break;
      }
      case -1193940054: {
        if(tag.equals("layout/fragment_dialog_package_0")) {
          return R.layout.fragment_dialog_package;
        }
        break;
      }
      case 179104823: {
        if(tag.equals("layout/fragment_dialog_select_child_0")) {
          return R.layout.fragment_dialog_select_child;
        }
        break;
      }
      case 286456211: {
        if(tag.equals("layout/fragment_dialog_select_class_0")) {
          return R.layout.fragment_dialog_select_class;
        }
        break;
      }
      case 77866900: {
        if(tag.equals("layout/fragment_dialog_select_time_0")) {
          return R.layout.fragment_dialog_select_time;
        }
        break;
      }
      case 1198612205: {
        if(tag.equals("layout/fragment_dialog_stoptime_0")) {
          return R.layout.fragment_dialog_stoptime;
        }
        break;
      }
      case -884241676: {
        if(tag.equals("layout/fragment_dialog_time_list_0")) {
          return R.layout.fragment_dialog_time_list;
        }
        break;
      }
      case 1350445573: {
        if(tag.equals("layout/fragment_dialog_timeout_0")) {
          return R.layout.fragment_dialog_timeout;
        }
        break;
      }
      case -713711961: {
        if(tag.equals("layout/fragment_dialog_update_0")) {
          return R.layout.fragment_dialog_update;
        }
        break;
      }
      case 76843934: {
        if(tag.equals("layout/fragment_dialog_video_select_0")) {
          return R.layout.fragment_dialog_video_select;
        }
        break;
      }
      case 898562071: {
        if(tag.equals("layout/fragment_dialog_video_select_class_0")) {
          return R.layout.fragment_dialog_video_select_class;
        }
        break;
      }
      case -144159934: {
        if(tag.equals("layout/fragment_dialog_video_set_0")) {
          return R.layout.fragment_dialog_video_set;
        }
        break;
      }
      case 1327065648: {
        if(tag.equals("layout/fragment_dialog_video_setting_0")) {
          return R.layout.fragment_dialog_video_setting;
        }
        break;
      }
      // Like fragment_dialog_dup_login, this tag resolves through com.rd.veuisdk.R, and
      // getDataBinder switches on that same constant to reach FragmentDownloadManagerBinding.
      case 827331089: {
        if(tag.equals("layout/fragment_download_manager_0")) {
          return com.rd.veuisdk.R.layout.fragment_download_manager;
        }
        break;
      }
      case -1420239696: {
        if(tag.equals("layout/fragment_education_list_0")) {
          return R.layout.fragment_education_list;
        }
        break;
      }
      case 2066547958: {
        if(tag.equals("layout/fragment_education_recyclerview_0")) {
          return R.layout.fragment_education_recyclerview;
        }
        break;
      }
      case -1125248356: {
        if(tag.equals("layout/fragment_help_0")) {
          return R.layout.fragment_help;
        }
        break;
      }
      case -1090109667: {
        if(tag.equals("layout/fragment_home_kindergaten_0")) {
          return R.layout.fragment_home_kindergaten;
        }
        break;
      }
      case -389921662: {
        if(tag.equals("layout/fragment_home_message_0")) {
          return R.layout.fragment_home_message;
        }
        break;
      }
      case -2145579506: {
        if(tag.equals("layout/fragment_home_message_box_0")) {
          return R.layout.fragment_home_message_box;
        }
        break;
      }
      case 595953053: {
        if(tag.equals("layout/fragment_home_teacher_0")) {
          return R.layout.fragment_home_teacher;
        }
        break;
      }
      case 1958418025: {
        if(tag.equals("layout/fragment_kindergaten_0")) {
          return R.layout.fragment_kindergaten;
        }
        break;
      }
      case 714973644: {
        if(tag.equals("layout/fragment_list_detail_recyclerview_0")) {
          return R.layout.fragment_list_detail_recyclerview;
        }
        break;
      }
      case -1728018506: {
        if(tag.equals("layout/fragment_message_notification2_0")) {
          return R.layout.fragment_message_notification2;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return R.layout.fragment_mine;
        }
        break;
      }
      case 1342854753: {
        if(tag.equals("layout/fragment_monitor_0")) {
          return R.layout.fragment_monitor;
        }
        break;
      }
      case 1150325120: {
        if(tag.equals("layout/fragment_monitor_chart_0")) {
          return R.layout.fragment_monitor_chart;
        }
        break;
      }
      // "layout/fragment_my_0" is a prefix of longer names such as "layout/fragment_my_fans_0",
      // which has its own label and case. Even if a longer tag produced this label's hash, equals
      // would fail and the break would lead to 0, so a shorter tag never captures a longer one.
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
          return R.layout.fragment_my;
        }
        break;
      }
      case 1059972410: {
        if(tag.equals("layout/fragment_my_fans_0")) {
          return R.layout.fragment_my_fans;
        }
        break;
      }
      case 203211435: {
        if(tag.equals("layout/fragment_my_follow_0")) {
          return R.layout.fragment_my_follow;
        }
        break;
      }
      case -1254222834: {
        if(tag.equals("layout/fragment_my_package_0")) {
          return R.layout.fragment_my_package;
        }
        break;
      }
      case -2116770879: {
        if(tag.equals("layout/fragment_my_package_info_0")) {
          return R.layout.fragment_my_package_info;
        }
        break;
      }
      case 1359343130: {
        if(tag.equals("layout/fragment_my_post_0")) {
          return R.layout.fragment_my_post;
        }
        break;
      }
      case -786956882: {
        if(tag.equals("layout/fragment_my_school_0")) {
          return R.layout.fragment_my_school;
        }
        break;
      }
      case 1559708747: {
        if(tag.equals("layout/fragment_my_work_0")) {
          return R.layout.fragment_my_work;
        }
        break;
      }
      case 522372576: {
        if(tag.equals("layout/fragment_new_class_0")) {
          return R.layout.fragment_new_class;
        }
        break;
      }
      case 1921572618: {
        if(tag.equals("layout/fragment_new_kindergaten_0")) {
          return R.layout.fragment_new_kindergaten;
        }
        break;
      }
      case 1603015871: {
        if(tag.equals("layout/fragment_new_work_attendance_0")) {
          return R.layout.fragment_new_work_attendance;
        }
        break;
      }
      case 492325009: {
        if(tag.equals("layout/fragment_newclasslist_0")) {
          return R.layout.fragment_newclasslist;
        }
        break;
      }
      case -952107533: {
        if(tag.equals("layout/fragment_notice_0")) {
          return R.layout.fragment_notice;
        }
        break;
      }
      case -1469964036: {
        if(tag.equals("layout/fragment_notice_info_0")) {
          return R.layout.fragment_notice_info;
        }
        break;
      }
      case -1220772892: {
        if(tag.equals("layout/fragment_notice_read_0")) {
          return R.layout.fragment_notice_read;
        }
        break;
      }
      case -900182156: {
        if(tag.equals("layout/fragment_pack_0")) {
          return R.layout.fragment_pack;
        }
        break;
      }
      case -444659409: {
        if(tag.equals("layout/fragment_pay_0")) {
          return R.layout.fragment_pay;
        }
        break;
      }
      case -986399936: {
        if(tag.equals("layout/fragment_pay_info_0")) {
          return R.layout.fragment_pay_info;
        }
        break;
      }
      case -383832590: {
        if(tag.equals("layout/fragment_person_msg_0")) {
          return R.layout.fragment_person_msg;
        }
        break;
      }
      case -1613677794: {
        if(tag.equals("layout/fragment_personal_details_0")) {
          return R.layout.fragment_personal_details;
        }
        break;
      }
      case -1083193053: {
        if(tag.equals("layout/fragment_publish_notice_0")) {
          return R.layout.fragment_publish_notice;
        }
        break;
      }
      case 1707009281: {
        if(tag.equals("layout/fragment_question_0")) {
          return R.layout.fragment_question;
        }
        break;
      }
      case -1342213458: {
        if(tag.equals("layout/fragment_question_info_0")) {
          return R.layout.fragment_question_info;
        }
        break;
      }
      case -529314068: {
        if(tag.equals("layout/fragment_recipes_0")) {
          return R.layout.fragment_recipes;
        }
        break;
      }
      case -2086173789: {
        if(tag.equals("layout/fragment_recipes_info_0")) {
          return R.layout.fragment_recipes_info;
        }
        break;
      }
      case -2004511853: {
        if(tag.equals("layout/fragment_recipes_list_0")) {
          return R.layout.fragment_recipes_list;
        }
        break;
      }
      case 1069222799: {
        if(tag.equals("layout/fragment_school_0")) {
          return R.layout.fragment_school;
        }
        break;
      }
      case 2006253759: {
        if(tag.equals("layout/fragment_search_student_0")) {
          return R.layout.fragment_search_student;
        }
        break;
      }
      case 1689596666: {
        if(tag.equals("layout/fragment_select_teacher_0")) {
          return R.layout.fragment_select_teacher;
        }
        break;
      }
      case 972711682: {
        if(tag.equals("layout/fragment_student_0")) {
          return R.layout.fragment_student;
        }
        break;
      }
      case 542771533: {
        if(tag.equals("layout/fragment_student_info_0")) {
          return R.layout.fragment_student_info;
        }
        break;
      }
      case -1803427095: {
        if(tag.equals("layout/fragment_teacher_0")) {
          return R.layout.fragment_teacher;
        }
        break;
      }
      case -1129488119: {
        if(tag.equals("layout/fragment_teacher_grant_info_0")) {
          return R.layout.fragment_teacher_grant_info;
        }
        break;
      }
      case -68251031: {
        if(tag.equals("layout/fragment_teacher_group_0")) {
          return R.layout.fragment_teacher_group;
        }
        break;
      }
      case -1334385210: {
        if(tag.equals("layout/fragment_teacher_info_0")) {
          return R.layout.fragment_teacher_info;
        }
        break;
      }
      case -777882413: {
        if(tag.equals("layout/fragment_tips_0")) {
          return R.layout.fragment_tips;
        }
        break;
      }
      case -1446076366: {
        if(tag.equals("layout/fragment_video_managet_0")) {
          return R.layout.fragment_video_managet;
        }
        break;
      }
      // fragment_work_attendance and its _child, _class and _parent variants each have their own
      // hash label and exact string. Adding another variant means adding a new case with its own
      // label, because a shared prefix gives no shared hash.
      case 84247710: {
        if(tag.equals("layout/fragment_work_attendance_0")) {
          return R.layout.fragment_work_attendance;
        }
        break;
      }
      case 188425147: {
        if(tag.equals("layout/fragment_work_attendance_child_0")) {
          return R.layout.fragment_work_attendance_child;
        }
        break;
      }
      case 295776535: {
        if(tag.equals("layout/fragment_work_attendance_class_0")) {
          return R.layout.fragment_work_attendance_class;
        }
        break;
      }
      case 1061868973: {
        if(tag.equals("layout/fragment_work_attendance_parent_0")) {
          return R.layout.fragment_work_attendance_parent;
        }
        break;
      }
      case 1950762439: {
        if(tag.equals("layout/fragment_zxing_image_0")) {
          return R.layout.fragment_zxing_image;
        }
        break;
      }
      // include_layout_publish_task is the one id that getDataBinder's View[] overload also
      // accepts. Resolving its tag here is enough to reach either overload, and the single-view
      // one builds the binding through its constructor.
      case -1400041889: {
        if(tag.equals("layout/include_layout_publish_task_0")) {
          return R.layout.include_layout_publish_task;
        }
        break;
      }
      // This tag is answered from com.rd.veuisdk.R, while the neighbouring
      // include_layout_publish_task comes from the app's R. Both getDataBinder cases use the same
      // constants as these returns.
      case 650658130: {
        if(tag.equals("layout/include_screen_layout_0")) {
          return com.rd.veuisdk.R.layout.include_screen_layout;
        }
        break;
      }
      case -1349354712: {
        if(tag.equals("layout/item_add_guide_0")) {
          return R.layout.item_add_guide;
        }
        break;
      }
      case -259917879: {
        if(tag.equals("layout/item_add_question_selection_0")) {
          return R.layout.item_add_question_selection;
        }
        break;
      }
      case 956028782: {
        if(tag.equals("layout/item_all_notice_0")) {
          return R.layout.item_all_notice;
        }
        break;
      }
      case 1474972604: {
        if(tag.equals("layout/item_all_question_0")) {
          return R.layout.item_all_question;
        }
        break;
      }
      case -1183044245: {
        if(tag.equals("layout/item_baby_child_0")) {
          return R.layout.item_baby_child;
        }
        break;
      }
      case -1635884530: {
        if(tag.equals("layout/item_baby_group_0")) {
          return R.layout.item_baby_group;
        }
        break;
      }
      case 359275889: {
        if(tag.equals("layout/item_baby_list_0")) {
          return R.layout.item_baby_list;
        }
        break;
      }
      case -1762268826: {
        if(tag.equals("layout/item_baby_online_0")) {
          return R.layout.item_baby_online;
        }
        break;
      }
      case -423305124: {
        if(tag.equals("layout/item_baby_online_player_0")) {
          return R.layout.item_baby_online_player;
        }
        break;
      }
      case 1902738801: {
        if(tag.equals("layout/item_baby_school_model_0")) {
          return R.layout.item_baby_school_model;
        }
        break;
      }
      case 1933942964: {
        if(tag.equals("layout/item_baby_school_type_0")) {
          return R.layout.item_baby_school_type;
        }
        break;
      }
      case -1003691365: {
        if(tag.equals("layout/item_caleder_list_0")) {
          return R.layout.item_caleder_list;
        }
        break;
      }
      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return R.layout.item_category;
        }
        break;
      }
      case 729311713: {
        if(tag.equals("layout/item_change_class_0")) {
          return R.layout.item_change_class;
        }
        break;
      }
      case -1618643640: {
        if(tag.equals("layout/item_choose_class_0")) {
          return R.layout.item_choose_class;
        }
        break;
      }
      case 978689931: {
        if(tag.equals("layout/item_choose_tags_0")) {
          return R.layout.item_choose_tags;
        }
        break;
      }
      case 614314041: {
        if(tag.equals("layout/item_class_channel_list_0")) {
          return R.layout.item_class_channel_list;
        }
        break;
      }
      case 166909821: {
        if(tag.equals("layout/item_class_list_0")) {
          return R.layout.item_class_list;
        }
        break;
      }
      case -409144656: {
        if(tag.equals("layout/item_class_manager_0")) {
          return R.layout.item_class_manager;
        }
        break;
      }
      case -180110119: {
        if(tag.equals("layout/item_class_manager_auth_0")) {
          return R.layout.item_class_manager_auth;
        }
        break;
      }
      case 352550078: {
        if(tag.equals("layout/item_class_manager_time_0")) {
          return R.layout.item_class_manager_time;
        }
        break;
      }
      case -1467369350: {
        if(tag.equals("layout/item_class_teacher_list_0")) {
          return R.layout.item_class_teacher_list;
        }
        break;
      }
      case -1072318212: {
        if(tag.equals("layout/item_classify_0")) {
          return R.layout.item_classify;
        }
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
          return R.layout.item_comment;
        }
        break;
      }
      // item_comment and item_commtent are separate tags with separate ids and bindings. Exact
      // equals keeps them apart, so that one-letter difference decides which binding class a view
      // ends up with.
      case 529254331: {
        if(tag.equals("layout/item_commtent_0")) {
          return R.layout.item_commtent;
        }
        break;
      }
      case 977597202: {
        if(tag.equals("layout/item_contact_teacher_list_0")) {
          return R.layout.item_contact_teacher_list;
        }
        break;
      }
      case -1449843039: {
        if(tag.equals("layout/item_create_school_0")) {
          return R.layout.item_create_school;
        }
        break;
      }
      case -116493952: {
        if(tag.equals("layout/item_edu_associate_list_0")) {
          return R.layout.item_edu_associate_list;
        }
        break;
      }
      case -1214442010: {
        if(tag.equals("layout/item_edu_class_list_0")) {
          return R.layout.item_edu_class_list;
        }
        break;
      }
      case -1811322279: {
        if(tag.equals("layout/item_edu_task_list_0")) {
          return R.layout.item_edu_task_list;
        }
        break;
      }
      case 380895978: {
        if(tag.equals("layout/item_edu_task_release_video_0")) {
          return R.layout.item_edu_task_release_video;
        }
        break;
      }
      case -128071511: {
        if(tag.equals("layout/item_follow_0")) {
          return R.layout.item_follow;
        }
        break;
      }
      // item_group_list is the only item_ tag answered from com.bralelix.chatlib.R. Its return
      // value has to stay identical to the chat-library label on the getDataBinder side, or the
      // bind call for this tag falls through to null.
      case -218159978: {
        if(tag.equals("layout/item_group_list_0")) {
          return com.bralelix.chatlib.R.layout.item_group_list;
        }
        break;
      }
      case -710419309: {
        if(tag.equals("layout/item_group_teacher_list_0")) {
          return R.layout.item_group_teacher_list;
        }
        break;
      }
      case 1334744019: {
        if(tag.equals("layout/item_growth_detail_0")) {
          return R.layout.item_growth_detail;
        }
        break;
      }
      case -1138520939: {
        if(tag.equals("layout/item_growth_diary_thubnail_0")) {
          return R.layout.item_growth_diary_thubnail;
        }
        break;
      }
      case 78500774: {
        if(tag.equals("layout/item_growup_0")) {
          return R.layout.item_growup;
        }
        break;
      }
      case 1152102512: {
        if(tag.equals("layout/item_header_ai_task_detail_0")) {
          return R.layout.item_header_ai_task_detail;
        }
        break;
      }
      case 1167699833: {
        if(tag.equals("layout/item_header_joint_education_0")) {
          return R.layout.item_header_joint_education;
        }
        break;
      }
      case -357300719: {
        if(tag.equals("layout/item_header_task_detail_0")) {
          return R.layout.item_header_task_detail;
        }
        break;
      }
      case -219870060: {
        if(tag.equals("layout/item_home_recommend_0")) {
          return R.layout.item_home_recommend;
        }
        break;
      }
      // item_home_recommend2 has a label and string of its own, separate from item_home_recommend.
      // A trailing digit makes a new tag, not a variant of the existing one.
      case 1773920992: {
        if(tag.equals("layout/item_home_recommend2_0")) {
          return R.layout.item_home_recommend2;
        }
        break;
      }
      case 1054749690: {
        if(tag.equals("layout/item_home_teacher_0")) {
          return R.layout.item_home_teacher;
        }
        break;
      }
      case 56270753: {
        if(tag.equals("layout/item_kids_video_0")) {
          return R.layout.item_kids_video;
        }
        break;
      }
      case 996555582: {
        if(tag.equals("layout/item_kindergarten_0")) {
          return R.layout.item_kindergarten;
        }
        break;
      }
      case -2048641200: {
        if(tag.equals("layout/item_kindergarten_text_0")) {
          return R.layout.item_kindergarten_text;
        }
        break;
      }
      case 1596772308: {
        if(tag.equals("layout/item_kindergarten_top_0")) {
          return R.layout.item_kindergarten_top;
        }
        break;
      }
      case 2056333822: {
        if(tag.equals("layout/item_mobile_package_list_0")) {
          return R.layout.item_mobile_package_list;
        }
        break;
      }
      case -1841262220: {
        if(tag.equals("layout/item_monitor_buy_list_0")) {
          return R.layout.item_monitor_buy_list;
        }
        break;
      }
      case -1204780516: {
        if(tag.equals("layout/item_monitor_chart_list_0")) {
          return R.layout.item_monitor_chart_list;
        }
        break;
      }
      case 942051138: {
        if(tag.equals("layout/item_monitor_class_list_0")) {
          return R.layout.item_monitor_class_list;
        }
        break;
      }
      // item_monitor_class_list2 is matched independently of item_monitor_class_list. Each returns
      // its own app R constant, and neither tag can resolve to the other's id.
      case -861227534: {
        if(tag.equals("layout/item_monitor_class_list2_0")) {
          return R.layout.item_monitor_class_list2;
        }
        break;
      }
      case -1330273761: {
        if(tag.equals("layout/item_monitor_student_list_0")) {
          return R.layout.item_monitor_student_list;
        }
        break;
      }
      case -153333840: {
        if(tag.equals("layout/item_my_class_list_manager_0")) {
          return R.layout.item_my_class_list_manager;
        }
        break;
      }
      case 248792927: {
        if(tag.equals("layout/item_my_school_manager_0")) {
          return R.layout.item_my_school_manager;
        }
        break;
      }
      case -710166108: {
        if(tag.equals("layout/item_myfans_0")) {
          return R.layout.item_myfans;
        }
        break;
      }
      case -410795388: {
        if(tag.equals("layout/item_mypost_0")) {
          return R.layout.item_mypost;
        }
        break;
      }
      case 615877801: {
        if(tag.equals("layout/item_new_student_info_0")) {
          return R.layout.item_new_student_info;
        }
        break;
      }
      case -122041878: {
        if(tag.equals("layout/item_notification_self_0")) {
          return R.layout.item_notification_self;
        }
        break;
      }
      case 1201688114: {
        if(tag.equals("layout/item_pay_0")) {
          return R.layout.item_pay;
        }
        break;
      }
      case -1911316608: {
        if(tag.equals("layout/item_pay_detail_0")) {
          return R.layout.item_pay_detail;
        }
        break;
      }
      case -1916858336: {
        if(tag.equals("layout/item_pay_manager_0")) {
          return R.layout.item_pay_manager;
        }
        break;
      }
      case 841814249: {
        if(tag.equals("layout/item_publis_tags_0")) {
          return R.layout.item_publis_tags;
        }
        break;
      }
      // item_published_grida is the only item_ tag resolved through com.rd.veuisdk.R, and
      // getDataBinder is keyed on that same constant for ItemPublishedGridaBinding.
      case 1416394708: {
        if(tag.equals("layout/item_published_grida_0")) {
          return com.rd.veuisdk.R.layout.item_published_grida;
        }
        break;
      }
      case 147575403: {
        if(tag.equals("layout/item_question_selection_0")) {
          return R.layout.item_question_selection;
        }
        break;
      }
      case 545621491: {
        if(tag.equals("layout/item_question_selection_result_0")) {
          return R.layout.item_question_selection_result;
        }
        break;
      }
      case -643252245: {
        if(tag.equals("layout/item_read_notice_0")) {
          return R.layout.item_read_notice;
        }
        break;
      }
      case -1545715216: {
        if(tag.equals("layout/item_recipes_list_0")) {
          return R.layout.item_recipes_list;
        }
        break;
      }
      case -1991268530: {
        if(tag.equals("layout/item_relate_list_0")) {
          return R.layout.item_relate_list;
        }
        break;
      }
      case 1859809745: {
        if(tag.equals("layout/item_select_child_0")) {
          return R.layout.item_select_child;
        }
        break;
      }
      case -1296032830: {
        if(tag.equals("layout/item_select_child_add_to_class_0")) {
          return R.layout.item_select_child_add_to_class;
        }
        break;
      }
      case 1967161133: {
        if(tag.equals("layout/item_select_class_0")) {
          return R.layout.item_select_class;
        }
        break;
      }
      case 1130456050: {
        if(tag.equals("layout/item_select_class_list_0")) {
          return R.layout.item_select_class_list;
        }
        break;
      }
      case -764211326: {
        if(tag.equals("layout/item_short_video_0")) {
          return R.layout.item_short_video;
        }
        break;
      }
      case 833909950: {
        if(tag.equals("layout/item_state_notice_0")) {
          return R.layout.item_state_notice;
        }
        break;
      }
      case -1455063039: {
        if(tag.equals("layout/item_student_class_list_0")) {
          return R.layout.item_student_class_list;
        }
        break;
      }
      case 1083230106: {
        if(tag.equals("layout/item_student_list_0")) {
          return R.layout.item_student_list;
        }
        break;
      }
      case -684570266: {
        if(tag.equals("layout/item_target_child_0")) {
          return R.layout.item_target_child;
        }
        break;
      }
      case -1137410551: {
        if(tag.equals("layout/item_target_group_0")) {
          return R.layout.item_target_group;
        }
        break;
      }
      case -793926637: {
        if(tag.equals("layout/item_teacher_list_0")) {
          return R.layout.item_teacher_list;
        }
        break;
      }
      case 1179517133: {
        if(tag.equals("layout/item_template_list_0")) {
          return R.layout.item_template_list;
        }
        break;
      }
      case 893099954: {
        if(tag.equals("layout/item_unread_notice_0")) {
          return R.layout.item_unread_notice;
        }
        break;
      }
      case -1092193495: {
        if(tag.equals("layout/item_update_public_0")) {
          return R.layout.item_update_public;
        }
        break;
      }
      case -1058738973: {
        if(tag.equals("layout/item_urse_video_0")) {
          return R.layout.item_urse_video;
        }
        break;
      }
      case 1032879887: {
        if(tag.equals("layout/item_user_atlas_0")) {
          return R.layout.item_user_atlas;
        }
        break;
      }
      case 1827153353: {
        if(tag.equals("layout/item_video_channel_0")) {
          return R.layout.item_video_channel;
        }
        break;
      }
      case 179141182: {
        if(tag.equals("layout/item_video_class_0")) {
          return R.layout.item_video_class;
        }
        break;
      }
      case 294420647: {
        if(tag.equals("layout/item_video_examine_0")) {
          return R.layout.item_video_examine;
        }
        break;
      }
      case 212952457: {
        if(tag.equals("layout/item_video_time_0")) {
          return R.layout.item_video_time;
        }
        break;
      }
      case -1022798520: {
        if(tag.equals("layout/item_wonderful_image_0")) {
          return R.layout.item_wonderful_image;
        }
        break;
      }
      case 1813018728: {
        if(tag.equals("layout/item_wonderful_video_0")) {
          return R.layout.item_wonderful_video;
        }
        break;
      }
      case -744419750: {
        if(tag.equals("layout/item_work_student_list_0")) {
          return R.layout.item_work_student_list;
        }
        break;
      }
      case 319731257: {
        if(tag.equals("layout/layout_recipes_list_0")) {
          return R.layout.layout_recipes_list;
        }
        break;
      }
      // login_out resolves through com.rd.veuisdk.R. This differs from "layout/activity_login_0",
      // which uses the chat library's R, so tags that look related can be answered by different
      // modules.
      case 736847812: {
        if(tag.equals("layout/login_out_0")) {
          return com.rd.veuisdk.R.layout.login_out;
        }
        break;
      }
      case 112813661: {
        if(tag.equals("layout/new_home_fragment_0")) {
          return R.layout.new_home_fragment;
        }
        break;
      }
      case -674261841: {
        if(tag.equals("layout/plan_activity_home_0")) {
          return R.layout.plan_activity_home;
        }
        break;
      }
      case 559153225: {
        if(tag.equals("layout/recipes_image_detail_pager_0")) {
          return R.layout.recipes_image_detail_pager;
        }
        break;
      }
      // This is the last case. A tag whose hash matches no label skips every case and goes
      // straight to the return below.
      case -401501689: {
        if(tag.equals("layout/view_stub_template_0")) {
          return R.layout.view_stub_template;
        }
        break;
      }
    }
    // 0 is the shared result for a null tag, an unknown tag and a hash hit with a different
    // string. Android never assigns 0 as a resource id, so passing this value to getDataBinder
    // reaches no case and gives null.
    return 0;
  }

  /**
   * An index is turned into its name by reading InnerBrLookup.sKeys at that index: 0 gives "_all",
   * 1 gives "aboutUsViewModle", and 2 gives "addGroupBean". Indices outside the table give null
   * rather than an exception, so callers must check the result before using it.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are needed. Without localId >= 0, a value such as -1 would throw
    // ArrayIndexOutOfBoundsException. Without the length check, the same would happen for an index
    // equal to the table's length. Comparing with sKeys.length keeps the guard correct when names
    // are added or removed.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        // The name is returned exactly as stored, underscores and digits included, such as
        // "child_birth" or "time1". No trimming or case change is applied.
        String tmpKey = InnerBrLookup.sKeys[localId];
        return tmpKey;
    }
    // This is reached only for an out-of-range index. Null is the only way this method reports an
    // index the table does not cover.
    return null;
  }

  /**
   * Holding the table in a nested static class means Java builds the array only when InnerBrLookup
   * is first used, which is the sKeys.length read in convertBrIdToString. Java's class
   * initialisation runs once, even if several threads make that first call at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Position is the key: the name at index i is what convertBrIdToString returns for i. Entries
     * are listed in ascending character order, with "_all" first because the underscore sorts
     * before lowercase letters. Inserting or removing a name shifts every later index by one. An
     * integer that pointed at "addGroupBean" at index 2 would then name a different entry.
     */
    static String[] sKeys = new String[]{
        "_all",
        "aboutUsViewModle",
        "addGroupBean",
        "addItemBean",
        "addPayBean",
        "addPayViewModle",
        "addQuestionBean",
        "addSchoolBean",
        "alternately",
        "attributes",
        "babyViewmodle",
        "beanClass",
        "bind",
        "birthday",
        "calendarBean",
        "categoryBean",
        "channelListBean",
        "channel_name",
        "check",
        "checked",
        "childListBean",
        "child_birth",
        "child_id",
        "child_image",
        "child_name",
        "child_sex",
        "child_sum",
        "chooseTarget",
        "classListBean",
        "class_id",
        "class_idn",
        "class_list",
        "class_name",
        "classes",
        "comments",
        "contactParentModle",
        "contactViewModel",
        "content",
        "contentStr",
        "count",
        "creationTime",
        "delete1",
        "delete2",
        "delete3",
        "delete4",
        "detail",
        "device",
        "deviceParameters",
        "diaLogViewmodle",
        "educationList",
        "foodListBean",
        "grant",
        "groupInfo",
        "hobbies",
        "homeFragment",
        "homeViewModel",
        "id",
        "imageListBean",
        "image_id",
        "infoListBean",
        "isBoolean",
        "isSelect",
        "is_thumbs",
        "itemBean",
        "itempostbean",
        "jointEducation",
        "kidMoudle",
        "kindergartenBean",
        "kindergartenViewModle",
        "liftCircleEvents",
        "like",
        "like_num",
        "list",
        "loginModle",
        "loginViewmodle",
        "mineViewModel",
        "mobile",
        "monitorChannel",
        "monitorChannels",
        "myMobilePackageModle",
        "name",
        "newStuduntInfoModle",
        "nick",
        "noticeListBean",
        "notification",
        "observableInt",
        "open",
        "openRule",
        "packageModle",
        "patriarchsBean",
        "payInfoListBean",
        "perMsgViewModel",
        "percent",
        "playerListModle",
        "po",
        "position",
        "publishNotification",
        "pubulishNoticeBean",
        "questionDetailBean",
        "questionInfoModle",
        "questionText",
        "remainTime",
        "scheduleTime",
        "schoolInfoModle",
        "select",
        "setChildAttendanceBean",
        "setting",
        "settingViewModle",
        "sex",
        "share_num",
        "size",
        "state",
        "studuntInfoModle",
        "tags",
        "taskDetail",
        "teacherInfoModle",
        "teacher_idn",
        "teacher_sum",
        "tempalte",
        "thumbs",
        "time",
        "time1",
        "time2",
        "time3",
        "time4",
        "times",
        "type",
        "updateInfoModle",
        "user",
        "userInfoModle",
        "videoPlayerViewModle",
        "viewPager",
        "visible",
        "vmApply2Join",
        "vmGrowthDetail",
        "vmShortVideo",
        "voteInfo",
        "week",
        "workAttendanceViewmodle"
    };
  }
}
