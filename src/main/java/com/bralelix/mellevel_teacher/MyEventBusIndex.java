/*
 * Maps each subscriber class in the app to the EventBus handler methods it declares, so EventBus
 * can find subscribers without scanning every class by reflection. A static block builds one
 * SimpleSubscriberInfo per class and stores it in a shared map through putIndex. EventBus later
 * calls getSubscriberInfo with the class of each object being registered and reads the method
 * names, event types, thread modes, priorities and sticky flags from the returned entry. The map
 * is filled once, when the class is initialised, and is only read after that. The index takes
 * effect only when an instance is added to an EventBus builder.
 */
package com.bralelix.mellevel_teacher;

import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.utils.EventJPushId;
import com.bralelix.mellevel_teacher.wxapi.WXParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implementing SubscriberInfoIndex lets EventBus ask this class for a subscriber's methods. Each
 * method named here is looked up on its class by name and parameter type when the subscriber
 * registers. Renaming a handler or changing its parameter type without editing the matching entry
 * makes that registration fail.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class, and each value lists every handler of that class. It is
     * written only from the static block through putIndex and is read in getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map has to be created before the first putIndex call below, because putIndex writes
        // straight into it.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The two-argument SubscriberMethodInfo uses the library defaults: ThreadMode.POSTING,
        // priority 0 and not sticky. onMainEvent therefore runs on whichever thread posts the
        // EventMsg. The true argument is the library's shouldCheckSuperclass flag, and every entry
        // in this block passes it.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.pay.view.PayDetailListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.pay.view.PayListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // A view model is indexed the same way as a fragment, because EventBus registers any
        // object and not only UI classes. Its handler runs on the posting thread whatever its name
        // suggests, since only the index sets the thread mode.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classcircle.view.MyFansRecyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // SelectChildDialog receives EventClassMsg posts and not EventMsg. Only events whose
        // runtime type is EventClassMsg or a subtype of it reach this handler.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.dialog.baby.SelectChildDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventClassMsg.class),
        }));

        // The event type here is a nested class of PlayerListModle, so posting a ChannelListBean
        // object delivers it to VideoSettingFragment.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.school.view.VideoSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PlayerListModle.ChannelListBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // String is used as an event type here. Several classes below also take String, so a
        // single posted String reaches every one of them that is registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.HomeFragmentTeacher.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.contact.view.TeacherContactListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // The five-argument form sets the thread mode, priority, and sticky flag explicitly.
        // Because onMainEvent is sticky, registering BabyOnlineFragment right after an
        // EventClassMsg was posted with postSticky delivers that last event at once, on the main
        // thread. onPlayEvent is on the main thread but not sticky, so it sees only
        // EventBabyPlayer posts made after registration.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.BabyOnlineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventClassMsg.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onPlayEvent", EventBabyPlayer.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.pay.view.PayManagerListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // LoginActivity subscribes to WXParams objects. Posting any other type does not reach this
        // handler.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.login.view.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", WXParams.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.question.view.QuestionInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.ClassListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // This EventMsg handler is sticky, while most EventMsg handlers in this block are not. For
        // example, after postSticky(msg), a NewKindergartenFragment that registers later still
        // receives msg on the main thread. A non-sticky subscriber that registers after the post
        // receives nothing until the next post.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.NewKindergartenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.student.StudentListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classcircle.view.MyPostFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classlist.view.ChooseClassListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classlist.view.ChooseClassesListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // Two handlers with different thread modes live in one class. onEventMainThread uses the
        // default POSTING mode, while onPlayEvent is forced onto the main thread.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.videopayer.view.MediaFunSDkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
            new SubscriberMethodInfo("onPlayEvent", EventBabyPlayer.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.dialog.home.MoreDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.personal.view.child.ChildInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // NewSqureInfo.ItemsBean is also the event type for PlayerDetailFragment and
        // HomeRecyclerFragment. One post of an ItemsBean reaches all three when they are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classcircle.view.MyPostRecyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", NewSqureInfo.ItemsBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.fragment.EducationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        // With an Object parameter and EventBus's default event inheritance, this handler matches
        // every posted event, whether it is an EventMsg, a String, a List or anything else. That
        // is unlike the typed handlers around it.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.NewKindFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.BabyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.student.StudentClassListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.videomanager.VideoExamineDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.RecipesListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerWebViewModle.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // Both handlers are named onMainEvent and differ only by parameter type, so the lookup by
        // name and parameter type tells the overloads apart. List is the erased interface type:
        // with event inheritance, any posted List implementation such as an ArrayList matches
        // whatever its elements are.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.videomanager.VideoExamineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
            new SubscriberMethodInfo("onMainEvent", List.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.RecipesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.message.HomeMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.school.view.SchoolListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        // MineFragment has overloaded onMainEvent handlers, one for UserInfoModle and one for
        // String. A posted String reaches the second overload here as well as the other String
        // subscribers.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", UserInfoModle.class),
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.ClassInfosFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.PlayerDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", NewSqureInfo.ItemsBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.ClassFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.question.view.QuestionListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.school.view.VideoTypeManagerfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.personal.view.child.MyChildListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.fragment.ExecutingTaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.school.view.ClassListManagerfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // Both handlers take EventMsg, but only onMainEvent2 is sticky and pinned to the main
        // thread. A sticky EventMsg posted before registration goes only to onMainEvent2 at
        // registration time. A later post reaches both, and onMainEvent runs on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.KindergartenHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
            new SubscriberMethodInfo("onMainEvent2", EventMsg.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.fragment.JointEducationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.workattendance.view.NewWorkAttendanceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerViewModle.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // MyFragment has the same two overloads as MineFragment, so each UserInfoModle or String
        // post reaches both classes when both are registered.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.MyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", UserInfoModle.class),
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.fragment.ParentalWorldFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        // VideoManagerfragment takes EventClassMsg, unlike VideoManagerViewModle above, which
        // takes EventMsg. The two do not receive each other's events.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.baby.view.VideoManagerfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventClassMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.personal.view.school.SchooCreatelListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.monitor.view.MonitorClassList2fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        // Subscribers from packages outside component are kept in the same map, because lookup
        // depends only on the Class key and not on the package.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.yby.publish.ActPublish.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.contact.view.ContactClassListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.workattendance.view.WorkStudentListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.contact.view.GroupListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.manager.view.student.StudentInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.HomeRecyclerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", NewSqureInfo.ItemsBean.class),
        }));

        // LaunchActivity listens only for EventJPushId posts, on the posting thread, and is not
        // sticky. An EventJPushId posted before it registers is not replayed to it.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.launch.view.LaunchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventJPushId.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.home.view.RecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", Object.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.educationplan.fragment.FinishTaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", String.class),
        }));

        // The last entry. A subscriber class with no entry here gets null from getSubscriberInfo,
        // and EventBus then looks up its handler methods by reflection instead.
        putIndex(new SimpleSubscriberInfo(com.bralelix.mellevel_teacher.component.classcircle.view.MyFollowRecyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventMsg.class),
        }));

    }

    /**
     * Stores an entry under the class it describes, as reported by getSubscriberClass. A second
     * call for the same class would replace the earlier entry, since HashMap keeps one value per
     * key.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key comes from the info object itself, so the class passed to the
        // SimpleSubscriberInfo constructor is the one getSubscriberInfo must later be asked for.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus when an object registers, with that object's runtime class. The lookup
     * matches only that exact Class. A subclass of an indexed class is therefore not found under
     * its own key, and its lookup returns null.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get returns null both when the class was never indexed and when no key matches.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the same value that get produced, so the result is the map entry or
        // null.
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus this class has no entry, and EventBus then finds the class's
            // handlers without this index.
            return null;
        }
    }
}
