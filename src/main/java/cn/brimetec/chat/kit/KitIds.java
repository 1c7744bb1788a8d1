package cn.brimetec.chat.kit;

/**
 * Resource ids under the names the kit's files use. Each is the R constant of the same name, so
 * they stay compile-time constants usable in @BindView and @OnClick.
 */
public final class KitIds {
    public static final class IdResources {
        public static final int callTypeImageView = R.id.callTypeImageView;
        public static final int categoryTextView = R.id.categoryTextView;
        public static final int closed = R.id.closed;
        public static final int confirm = R.id.confirm;
        public static final int confirm_tv = R.id.confirm_tv;
        public static final int containerFrameLayout = R.id.containerFrameLayout;
        public static final int contentTextView = R.id.contentTextView;
        public static final int dividerLine = R.id.dividerLine;
        public static final int editTexts = R.id.editTexts;
        public static final int floldpass = R.id.floldpass;
        public static final int hbtype = R.id.hbtype;
        public static final int headimg = R.id.headimg;
        public static final int image = R.id.image;
        public static final int indexLetterTextView = R.id.indexLetterTextView;
        public static final int keyboard_view = R.id.keyboard_view;
        public static final int memberRecyclerView = R.id.memberRecyclerView;
        public static final int mmpass = R.id.mmpass;
        public static final int names = R.id.names;
        public static final int nameTextView = R.id.nameTextView;
        public static final int openhb = R.id.openhb;
        public static final int passagain = R.id.passagain;
        public static final int passnew = R.id.passnew;
        public static final int passold = R.id.passold;
        public static final int password = R.id.password;
        public static final int phonepass = R.id.phonepass;
        public static final int portraitImageView = R.id.portraitImageView;
        public static final int quickIndexBar = R.id.quickIndexBar;
        public static final int recycles = R.id.recycles;
        public static final int roomheadimg = R.id.roomheadimg;
        public static final int roomname = R.id.roomname;
        public static final int roompeople = R.id.roompeople;
        public static final int searchpeoplerecycle = R.id.searchpeoplerecycle;
        public static final int setpass = R.id.setpass;
        public static final int used = R.id.used;
        public static final int usersRecyclerView = R.id.usersRecyclerView;
        public static final int viewpager = R.id.viewpager;
        public static final int zfagainpass = R.id.zfagainpass;
        public static final int zfpassgetcode = R.id.zfpassgetcode;
        public static final int zfpassnewpass = R.id.zfpassnewpass;
        public static final int zfpassphonenum = R.id.zfpassphonenum;
        public static final int zfpasspost = R.id.zfpasspost;
        public static final int zfpassyzm = R.id.zfpassyzm;
        public static final int zixunimg = R.id.zixunimg;
        public static final int zixunlinear = R.id.zixunlinear;
        public static final int zixuntitle = R.id.zixuntitle;
    }

    public static final class LayoutResources {
        public static final int activity_redpackagefm = R.layout.activity_redpackagefm;
        public static final int activity_setzhifupass = R.layout.activity_setzhifupass;
        public static final int chatroom_item = R.layout.chatroom_item;
        public static final int chatroom_list_fragment = R.layout.chatroom_list_fragment;
        public static final int fragment_container_activity = R.layout.fragment_container_activity;
        public static final int guiqireddialog = R.layout.guiqireddialog;
        public static final int hbzhifudialog = R.layout.hbzhifudialog;
        public static final int receivingreddialog = R.layout.receivingreddialog;
        public static final int redpackagefm_item = R.layout.redpackagefm_item;
    }

    public static final class ImageResources {
        public static final int avatar_def = R.drawable.avatar_def;
    }

    public static final class DrawableResources {
        public static final int hbfm_back0 = R.drawable.hbfm_back0;
        public static final int hbfm_back1 = R.drawable.hbfm_back1;
        public static final int hbfm_back2 = R.drawable.hbfm_back2;
    }

    public static final class StyleResources {
        public static final int MyDialog = R.style.MyDialog;
    }

    public static final class XmlResources {
        public static final int keyboardnumber = R.xml.keyboardnumber;
    }

    public static final class id {
        public static final int audiohbleftlinear = R.id.audiohbleftlinear;
        public static final int dataContainerLayout = R.id.dataContainerLayout;
        public static final int descTextView = R.id.descTextView;
        public static final int exNameTextView = R.id.exNameTextView;
        public static final int exPortraitImageView = R.id.exPortraitImageView;
        public static final int richNotificationContentItemView = R.id.richNotificationContentItemView;
        public static final int titleTextView = R.id.titleTextView;
        public static final int tvcontent = R.id.tvcontent;
    }

    public static final class layout {
        public static final int conversation_item_member_info = R.layout.conversation_item_member_info;
        public static final int fragment_container_activity = R.layout.fragment_container_activity;
        public static final int group_member_list = R.layout.group_member_list;
    }

    public static final class drawable {
        public static final int chatbg1 = R.drawable.chatbg1;
        public static final int chatbg2 = R.drawable.chatbg2;
        public static final int lqchatbg1 = R.drawable.lqchatbg1;
        public static final int lqchatbg2 = R.drawable.lqchatbg2;
    }

    public static final class mipmap {
        public static final int avatar_def = R.mipmap.avatar_def;
    }

    public static final class menu {
        public static final int group_member_pick = R.menu.group_member_pick;
    }
}
