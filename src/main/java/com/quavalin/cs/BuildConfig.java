package com.quavalin.cs;

public final class BuildConfig {

  public static final boolean DEV = false;

  /**
   * SDK初始化后立刻启动游戏
   */
  public static final boolean LAUNCH_AFTER_SDK_INIT = false;

  public static final String APPLICATION_ID = "com.mohezz_g.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yl_ch_official";

  public static final String APP_BUNDLE_ID = "";
  public static final String TRACK_URL = "";

  public static final String INIT_URL = "https://config.example/a1yl/api/getjsconf";

  public static final String[] BACKUP_INIT_URLS = {};

  public static final boolean TRANSPARENTGameView = false;

  public static final String TRACK_PFID = "";

  public static final boolean USE_PRESS_BACK = false;

  public static final boolean SHOW_REPAIR_BTN = true;

  /**
   * 渠道ID
   */
  public static final String CHANNEL_ID = "";

  /**
   * 文件版本控制
   */
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "1.0.115";

  
  /**
   * 是否启用资源更新功能
   */
  public static final boolean UPDATE = true;
  public static final String loading_bg_dir = "";

  public static final int regionNo = 0;

  /**
   * 是否在SDK初始化完成后再开始资源的更新
   */
  public static final boolean UPDATE_AFTER_SDKINIT = true;

  public static final boolean REPORT_USE_OAID = false;
  
  public static final boolean DEBUG = false;
  
  /**
   * 是否支持多语言
   */
  public static final boolean MULTI_LANG = false;
  
  public static final String[] CANCEL = {
    "取消",
  };
  public static final String[] CONFIRM = {
    "确定",
  };
  public static final String[] INIT_URL_LIST = {
  };
  /**
   * 加载失败1
   */
  public static final String[] LOAD_ERRO_TIP1 = {
    "加载初始配置失败！",
  };
  /**
   * 加载失败2
   */
  public static final String[] LOAD_ERRO_TIP2 = {
    "本地版本文件丢失！",
  };
  /**
   * 加载失败3
   */
  public static final String[] LOAD_ERRO_TIP3 = {
    "读取本地版本文件失败！",
  };
  /**
   * 加载失败4
   */
  public static final String[] LOAD_ERRO_TIP4 = {
    "请求最新版本信息文件失败：",
  };
  /**
   * 加载失败5
   */
  public static final String[] LOAD_ERRO_TIP5 = {
    "更新本地版本信息文件失败！",
  };
  /**
   * 加载提示6
   */
  public static final String[] LOAD_ERRO_TIP6 = {
    "正在解析版本文件，请不要退出哦",
  };
  /**
   * 加载提示7
   */
  public static final String[] LOAD_ERRO_TIP7 = {
    "正在加载游戏场景%5d%%",
  };
  
  public static final String[] PROGRESS_TIPS = {
    "资源下载中",
  };
  /**
   * 退出游戏提示
   */
  public static final String[] QUIT_TIPS = {
    "确认退出游戏?",
  };
  /**
   * 补丁重置提示语句
   */
  public static final String[] REPAIR_TIPS = {
    "该操作会清除本地的补丁并重新下载补丁，请在良好的网络环境下进行。",
  };
  /**
   * 更新失败弹窗提示
   */
  public static final String[] UPDATE_FAILED = {
    "$url\n文件更新失败：$cause\n请在良好网络环境下重启应用！",
  };
  /**
   * 准备等待提示
   */
  public static final String[] WAIT_TIPS = {
    "检查版本信息中",
  };
  /**
   * 语言代码表
   */
  public static final String[] langCodes = {
  };
  /**
   * 是否在SDK初始化或更新阶段隐藏自带进度条
   */
  public static final boolean HIDE_SDKPROGRESS = true;
  /**
   *  是否隐藏SDK loading提示的文字
   */
  public static final boolean HIDE_SDKLOGIN_LOADING = true;

  public static final boolean HIDE_SDKLONING_TIPS = true;

}
