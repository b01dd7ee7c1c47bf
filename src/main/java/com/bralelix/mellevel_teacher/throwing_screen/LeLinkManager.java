/*
 * Wraps the casting SDK singleton in static calls for browsing, connecting, playing and mirroring,
 * and turns its callbacks into UI feedback. All state is static: one UIHandler, the device found
 * by pin or QR code, the mirror flag and the screen code. setHandler should come before
 * setListener, because the callbacks hand their results to that handler; the browse, connect and
 * position callbacks drop them when it is null. Player callbacks post toasts to the handler. An
 * error stops mirroring, and a screen-code error opens a dialog whose input restarts mirroring
 * while the mirror flag is set.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class LeLinkManager {

    private static String TAG = LeLinkManager.class.getSimpleName();

    /**
     * Shared by every callback below; each setHandler call replaces it, so the screen that
     * registered last receives the results.
     */
    private static UIHandler mUiHandler;

    /**
     * Filled in this class only by a successful pin or QR lookup and read by the no-argument
     * startMirror.
     */
    private static LelinkServiceInfo mSelectInfo;
    /**
     * True from the no-argument startMirror until onStop; the screen-code dialog retries mirroring
     * only while it is true.
     */
    private static boolean isPlayMirror;
    /**
     * Screen code typed into the dialog and sent as an option on the next mirror request; null
     * until one is entered.
     */
    private static String mScreencode;
    /**
     * Set true by onPause and false by onStart.
     */
    private static boolean isPause = false;
    public static void setHandler(UIHandler handler) {
        mUiHandler = handler;
    }

    /**
     * Installs the browse, connect and player listeners defined below on the SDK singleton.
     */
    public static void setListener() {
        setBrowserListener();
        setConnectListener();
        setPlayerListener();
    }

    ///////////////////////////////////搜索/////////////////////////////////////////
    /**
     * 设置监听
     */
    public static void setBrowserListener() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(browserListener);
    }

    static private IBrowseListener browserListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            LeLog.i(TAG, "-------------->list size : " + list.size());
            // Result code -1 is treated as an authorization failure and only shown as a toast; any
            // other code forwards the list to the handler as MSG_SEARCH_RESULT, and UIHandler
            // passes it to the list screen.
            if (resultCode == -1) {
                // 授权失败
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppHook.getApp(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (mUiHandler != null) {
                // A null target is fine here because sendMessage makes this handler the target.
                mUiHandler.sendMessage(Message.obtain(null, Constant.MSG_SEARCH_RESULT, list));
            }
        }
    };

    /**
     * 开始搜索设备
     */
    public static void startBrowser() {
        // Found devices arrive asynchronously through browserListener, not as a return value.
        LelinkSourceSDK.getInstance().startBrowse();
    }

    /**
     * 停止搜索设备
     */
    public static void stopBrowser() {
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * 通过pin获取设备信息
     *
     * @param pincode
     */
    public static void getPinCodeDevice(String pincode) {
        // The lookup is asynchronous: mSelectInfo changes only when the callback reports result
        // code 1, so code reading it right after this call may still see the previous device.
        LelinkSourceSDK.getInstance().addPinCodeToLelinkServiceInfo(pincode, new IParceResultListener() {
            @Override
            public void onParceResult(int resultCode, LelinkServiceInfo info) {
                if (resultCode == 1) {
                    mSelectInfo = info;
                }
            }
        });
    }

    /**
     * 通过二维码获取设备信息
     *
     * @param url
     */
    public static void getQRCodeDevice(String url) {
        // Works like the pin lookup but takes a QR code url; any other result code leaves
        // mSelectInfo unchanged.
        LelinkSourceSDK.getInstance().addQRCodeToLelinkServiceInfo(url, new IParceResultListener() {
            @Override
            public void onParceResult(int resultCode, LelinkServiceInfo lelinkServiceInfo) {
                if (resultCode == 1) {
                    mSelectInfo = lelinkServiceInfo;
                }
            }
        });
    }

    ///////////////////////////////////连接/////////////////////////////////////////
    /**
     * 设置连接接听
     */
    public static void setConnectListener() {
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
    }

    /**
     * 设置连接listener
     */
    static private IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo serviceInfo, int extra) {
            LeLog.d(TAG, "onConnect:" + serviceInfo.getName());
            if (mUiHandler != null) {
                // arg1 carries the SDK's extra value, which UIHandler turns into a protocol label
                // for the success toast.
                mUiHandler.sendMessage(Message.obtain(null, Constant.MSG_CONNECT_SUCCESS, extra, 0, serviceInfo));
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
            LeLog.d(TAG, "onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + what + " extra:" + extra);
            // Stays null for disconnect types and extra values not listed below; the failure
            // message is still sent, and UIHandler shows nothing when its text is null.
            String text = null;
            if (what == 212000) {
                // 连接断开
                if (mUiHandler != null) {
                    // An empty device name is reported as a pin-code connection.
                    if (TextUtils.isEmpty(lelinkServiceInfo.getName())) {
                        text = "pin码连接断开";
                    } else {
                        text = lelinkServiceInfo.getName() + "连接断开";
                    }
                }
            } else if (what == 212010) {
                // 连接出错
                if (extra == 212011) {
                    // Each listed extra under what 212010 puts the device name before a fixed
                    // message; for example extra 212013 gives the name followed by 连接拒绝.
                    text = lelinkServiceInfo.getName() + "连接失败";
                } else if (extra == 212012) {
                    text = lelinkServiceInfo.getName() + "等待确认";
                } else if (extra == 212013) {
                    text = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (extra == 212014) {
                    text = lelinkServiceInfo.getName() + "连接超时";
                } else if (extra == 212015) {
                    text = lelinkServiceInfo.getName() + "连接黑名单";

                }
            }
            if (mUiHandler != null) {
                mUiHandler.sendMessage(Message.obtain(null, Constant.MSG_CONNECT_FAILURE, text));
            }
        }
    };

    /**
     * 连接设备
     */
    public static void startConnect(LelinkServiceInfo lelinkserviceInfo) {
        // Success or failure arrives later through connectListener as onConnect or onDisconnect.
        LelinkSourceSDK.getInstance().connect(lelinkserviceInfo);
    }

    /**
     * 断开连接
     */
    public static void disConnect(LelinkServiceInfo lelinkServiceInfo) {
        LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfo);
    }

    /**
     * 返回接连接的设备信息
     *
     * @return
     */
    public static List<LelinkServiceInfo> getConnectDevices() {
        List<LelinkServiceInfo> lists = LelinkSourceSDK.getInstance().getConnectInfos();
        return lists;
    }

    //////////////////////////////////////播放////////////////////////////////////////////////////

    /**
     * 播放设备
     *
     * @param builder
     */
    public static void startPlayer(LelinkPlayerInfoBuilder builder) {
        // The builder's info is passed on as is; build() returns the same object each time, so
        // each request should use its own builder.
        LelinkSourceSDK.getInstance().startPlayMedia(builder.build());
    }

    /**
     * 暂停设备
     */
    public static void pause() {
        LelinkSourceSDK.getInstance().pause();
    }

    /**
     * 设置播放进度
     *
     * @param progress
     */
    public static void seekTo(int progress) {
        LelinkSourceSDK.getInstance().seekTo(progress);
    }

    /**
     * 音量加
     */
    public static void addVolume() {
        LelinkSourceSDK.getInstance().addVolume();
    }

    /**
     * 音量减
     */
    public static void subVolume() {
        LelinkSourceSDK.getInstance().subVolume();
    }

    /**
     * 镜像
     */
    public static void startMirror(LelinkServiceInfo lelinkserviceinfo, boolean audioEnable, boolean isAutoBitrate) {
        // This overload passes the device and flags straight through; the no-argument startMirror
        // below builds a full request from mSelectInfo and mScreencode.
        LelinkSourceSDK.getInstance().startMirror(lelinkserviceinfo, audioEnable, isAutoBitrate);
    }

    public static void startMirror(LelinkPlayerInfo lelinkServiceInfo) {
        LelinkSourceSDK.getInstance().startMirror(lelinkServiceInfo);
    }

    /**
     * 停止镜像
     */
    public static void stopMirror() {
        // Uses stopPlay, the same SDK call as stopPlayer, and leaves isPlayMirror as it is; only
        // onStop clears it.
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * 设置播放监听
     */
    public static void setPlayerListener() {
        // Playback and mirror events then reach playerListener, which shows them as toasts through
        // the handler.
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }

    static private ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        // Holds the message built by onError; it is a field rather than a local so the posted
        // Runnable can read it.
        String text = null;

        @Override
        public void onLoading() {
            // Unlike the browse and connect paths, these callbacks post without a null check, so
            // the handler has to be set before playback starts.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppHook.getApp(), "开始加载", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onPause() {
            isPause = true;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppHook.getApp(), "暂停播放", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onStart() {
            isPause = false;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppHook.getApp(), "开始播放", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onSeekComplete(int pPosition) {

        }

        @Override
        public void onStop() {
            // Cleared first so a screen code entered later does not restart mirroring; the posted
            // stopPlayer then runs on the handler's thread.
            isPlayMirror = false;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppHook.getApp(), "播放停止", Toast.LENGTH_SHORT).show();
                    stopPlayer();
                }
            });
        }

        @Override
        public void onCompletion() {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppHook.getApp(), "播放完成", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onError(int what, int extra) {
            Log.d(TAG, "onError what:" + what + " extra:" + extra);
            // what selects the error group and extra the case within it; for example what 211010
            // with extra 211026 sets the screen-code prompt and also opens the dialog.
            if (what == 210000) {
                // IM 播放错误
                if (extra == 210001) {
                    text = "文件不存在";
                } else if (extra == 210004) {
                    text = "IM TV不在线";
                } else if (extra == 210003) {
                    text = "IM不支持的媒体类型";
                } else if (extra != 210002) {
                    text = "未知";
                }
            } else if (what == 211000) {
                // 镜像错误
                if (extra == 211001) {
                    text = "不支持镜像";
                } else if (extra == 211002) {
                    text = "镜像权限拒绝";
                } else if (extra == 211004) {
                    text = "设备不支持镜像";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                }
            } else if (what == 211010) {
                // 镜像连接错误
                if (extra == 211012) {
                    text = "获取镜像信息出错";
                } else if (extra == 211011) {
                    text = "获取镜像端口出错";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                    // The dialog is built on the handler's thread, hence the post; after a code is
                    // entered, mirroring starts again only if isPlayMirror is still true.
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showScreenCodeDialog();
                        }
                    });
                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";
                }
            } else if (what == 210010) {
                // 播放服务端错误
                if (extra == 210012) {
                    text = "播放无响应";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showScreenCodeDialog();
                        }
                    });
                } else if (extra == 22100) {
                    text = "老乐联不支持数据透传,请升级接收端的版本！";
                } else if (extra == 211027) {
                    text = "投屏码模式不支持抢占";
                }
            } else if (what == 210030) {
                if (extra == 210012) {
                    text = "退出 播放无响应";
                }
            } else if (what == 210020) {
                if (extra == 210012) {
                    text = "暂停无响应";
                }
            } else if (what == 210040) {
                if (extra == 210012) {
                    text = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    text = "接收端断开";
                } else if (extra == 211030) {
                    text = "镜像被抢占";
                }
            } else if (what == 211020) {
                if (extra == 211036) {
                    text = "镜像网络断开";
                }
            }
            // Posted after any screen-code dialog, so the dialog appears first and mirroring is
            // then stopped for every error, followed by the toast.
            if (mUiHandler != null) {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopMirror();
                        Toast.makeText(AppHook.getApp(), text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void onVolumeChanged(float percent) {

        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            if (mUiHandler != null) {
                // duration goes in arg1 and position in arg2, both narrowed from long to int to
                // fit the message's int fields.
                Message msg = new Message();
                msg.what = Constant.MSG_UPDATE_PROGRESS;
                msg.arg1 = (int) duration;
                msg.arg2 = (int) position;
                mUiHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 弹出输入投屏的dialog
     */
    public static void showScreenCodeDialog() {
        final EditText editText = new EditText(AppHook.get().currentActivity());
        new AlertDialog.Builder(AppHook.get().currentActivity()).setTitle("请输入投屏码").setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An empty input only shows a toast and leaves mScreencode as it was; the dialog
                // still closes, since the positive button dismisses it.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(JMRTCInternalUse.getApplicationContext(), "请输入屏幕码", Toast.LENGTH_SHORT).show();
                } else {
                    // Stored even when no mirror is running, so the next no-argument startMirror
                    // sends it.
                    mScreencode = editText.getText().toString();
                    if (isPlayMirror) {
                        startMirror();
                    }
                }
            }
        }).setNegativeButton("取消",null).show();
    }

    /**
     * 播放停止
     */
    public static void stopPlayer() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * Builds the mirror request from the static state: mSelectInfo as the receiver and mScreencode
     * as the code option, with auto bitrate, audio, bitrate level 4 and resolution level 3.
     * isPlayMirror is set first, so a screen-code error during this request can retry through the
     * dialog.
     */
    static void startMirror() {
        isPlayMirror = true;
        LelinkPlayerInfoBuilder lelinkPlayerInfoBuilder = new LelinkPlayerInfoBuilder();
        boolean isAutoBitrate = true;
        boolean audioEnable = true;
        int bitrateLevel = 4;
        int resolutionLevel = 3;
        // 1048625: 镜像视频参数, 65542: 投屏码
        lelinkPlayerInfoBuilder.setOption(1048625, isAutoBitrate)
                .setLelinkServiceInfo(mSelectInfo)
                .setBitRateLevel(bitrateLevel)
                .setResolutionLevel(resolutionLevel)
                .setOption(65542, mScreencode)
                .setMirrorAudioEnable(audioEnable);
        // If no pin or QR lookup has succeeded yet, mSelectInfo is null and is passed as null.
        LelinkSourceSDK.getInstance().startMirror(lelinkPlayerInfoBuilder.build());
    }
}
