/*
 * Supplies a fixed set of sample comments: a static initializer fills one shared list the first
 * time the class is used, and callers read dataList directly. Each entry is a CommentBean with
 * text, user name, avatar URL and a ready-made relative time string, and two entries also carry
 * CommentReplyBean replies. Nothing is computed at run time: the times are literal text, so "3分钟前"
 * reads the same whenever it is shown. Entries are kept in insertion order, and their time strings
 * never get newer further down the list.
 */
package com.mirilin.fog.utils;

import com.galrera.framework.bean.CommentBean;
import com.galrera.framework.bean.CommentReplyBean;

import java.util.ArrayList;
import java.util.List;

public class CommentDataUtils {


    /**
     * Public, mutable and not final, so a caller that adds, removes or replaces it changes what
     * every other reader sees. It is declared before the static block, and Java runs static
     * initializers in textual order, so the list already exists when the block starts adding to
     * it.
     */
    public  static List<CommentBean> dataList = new ArrayList<>();
    static {

        // Entries are appended in declaration order, so this one is index 0 and the last one below
        // is index 19, 20 comments in all; this one has no reply list.
        CommentBean bean = new CommentBean();
        bean.setContent("真的很赞耶！产品真的很好，表示很喜欢，赞");
        bean.setUserName("user*****0001");
        bean.setUserAvatar("https://avatar.example/u/0001.png");
        bean.setCreateTime("3分钟前");


        dataList.add(bean);

        // Index 1 is the first entry that has replies.
        CommentBean bean1 = new CommentBean();
        bean1.setContent("性价比高，课程内容清楚明了，整体来说挺好的，值得购买");
        bean1.setUserName("user*****0002");
        bean1.setUserAvatar("https://avatar.example/u/0002.png");
        bean1.setCreateTime("10分钟钱");
        List<CommentReplyBean> list = new ArrayList<>();
        // Replies set fromUser name and avatar fields rather than the userName and userAvatar
        // setters used by top-level comments.
        CommentReplyBean commentReplyBean = new CommentReplyBean();
        commentReplyBean.setContent("一刷新多一个赞");
        commentReplyBean.setFromUserName("user****0003");
        commentReplyBean.setFromUserAvatar("https://avatar.example/u/0003.png");
        commentReplyBean.setCreateTime("36分钟");
        list.add(commentReplyBean);
        CommentReplyBean commentReplyBean1 = new CommentReplyBean();
        commentReplyBean1.setContent("怪不得老觉得手工耿眼熟  你解答了我一直以来的疑惑");
        commentReplyBean1.setFromUserName("user***0004");
        commentReplyBean1.setFromUserAvatar("https://avatar.example/u/0004.png");
        commentReplyBean1.setCreateTime("36分钟");
        list.add(commentReplyBean1);
        CommentReplyBean commentReplyBean2 = new CommentReplyBean();
        commentReplyBean2.setContent("我不仅认真看完了，我还收藏了");
        commentReplyBean2.setFromUserName("user****0005");
        commentReplyBean2.setFromUserAvatar("https://avatar.example/u/0005.png");
        commentReplyBean2.setCreateTime("36分钟");
        list.add(commentReplyBean2);
        // The replies are attached as one list after all three are built; the order they were
        // added is the order of the reply list.
        bean1.setRelyList(list);
        dataList.add(bean1);

        // Like most entries, this one never calls setRelyList.
        CommentBean bean2 = new CommentBean();
        bean2.setContent("内容充实，赞");
        bean2.setUserName("user******0006");
        bean2.setUserAvatar("https://avatar.example/u/0006.png");
        bean2.setCreateTime("15分钟");


        dataList.add(bean2);

        CommentBean bean3 = new CommentBean();
        bean3.setContent("内容与描述的一样，还不是错的哈，卖家态度也好，值得购买哦");
        bean3.setUserName("user*****0007");
        bean3.setUserAvatar("https://avatar.example/u/0007.png");
        bean3.setCreateTime("16分钟前");


        dataList.add(bean3);

        CommentBean bean4 = new CommentBean();
        bean4.setContent("价格非常的美丽，东西内容还是不错的，会继续订购其他课程！全五分！奈斯奈斯～");
        bean4.setUserName("user*****0008");
        bean4.setUserAvatar("https://avatar.example/u/0008.png");
        bean4.setCreateTime("25分钟前");
        // separate list so the replies of bean1 stay untouched
        List<CommentReplyBean> list2 = new ArrayList<>();
        // Index 4 gets two replies, built the same way as the replies of index 1.
        CommentReplyBean commentReplyBean3 = new CommentReplyBean();
        commentReplyBean3.setContent("我也想说这句话哈哈哈哈");
        commentReplyBean3.setFromUserName("user****0009");
        commentReplyBean3.setFromUserAvatar("https://avatar.example/u/0009.png");
        commentReplyBean3.setCreateTime("36分钟");
        list2.add(commentReplyBean3);

        CommentReplyBean commentReplyBean4 = new CommentReplyBean();
        commentReplyBean4.setContent("视频 你怎么做得到把基础讲的很细致呢？");
        commentReplyBean4.setFromUserName("user***0010");
        commentReplyBean4.setFromUserAvatar("https://avatar.example/u/0010.png");
        commentReplyBean4.setCreateTime("36分钟");
        list2.add(commentReplyBean4);


        bean4.setRelyList(list2);
        // At this point 2 of the 20 entries carry replies: index 1 with 3 and index 4 with 2.
        dataList.add(bean4);

        // From here on every entry is plain text with no replies, and the ages move from minutes
        // through hours to days.
        CommentBean bean5 = new CommentBean();
        bean5.setContent("真的非常不错，就是我想要的给开发者来一个大大的赞");
        bean5.setUserName("user****0011");
        bean5.setUserAvatar("https://avatar.example/u/0011.png");
        bean5.setCreateTime("45分钟前");


        dataList.add(bean5);


        CommentBean bean6 = new CommentBean();
        bean6.setContent("很喜欢很喜欢很喜欢，还是第一次在网上买这种课，居然还不错。");
        bean6.setUserName("user*****0012");
        bean6.setUserAvatar("https://avatar.example/u/0012.png");
        bean6.setCreateTime("47分钟前");


        dataList.add(bean6);


        CommentBean bean7 = new CommentBean();
        bean7.setContent("很喜欢，值得入手");
        bean7.setUserName("user******0013");
        bean7.setUserAvatar("https://avatar.example/u/0013.png");
        bean7.setCreateTime("1小时前");


        dataList.add(bean7);

        CommentBean bean8 = new CommentBean();
        bean8.setContent("爱了爱了，值得购买的");
        bean8.setUserName("user******0014");
        bean8.setUserAvatar("https://avatar.example/u/0014.png");
        bean8.setCreateTime("1小时前");


        dataList.add(bean8);

        CommentBean bean9 = new CommentBean();
        bean9.setContent("优秀的好产品，值得信赖?");
        bean9.setUserName("user*****0015");
        bean9.setUserAvatar("https://avatar.example/u/0014.png");
        bean9.setCreateTime("2小时前");


        dataList.add(bean9);

        CommentBean bean10 = new CommentBean();
        bean10.setContent("特别棒，厉害");
        bean10.setUserName("user*****0016");
        bean10.setUserAvatar("https://avatar.example/u/0016.png");
        bean10.setCreateTime("2小时15分钟前");


        dataList.add(bean10);

        CommentBean bean11 = new CommentBean();
        bean11.setContent("给力，太给力了");
        bean11.setUserName("user*******0017");
        bean11.setUserAvatar("https://avatar.example/u/0017.png");
        bean11.setCreateTime("5小时前");


        dataList.add(bean11);

        CommentBean bean12 = new CommentBean();
        bean12.setContent("他们的产品，个人觉得还不错,他们的产品，个人觉得还不错");
        bean12.setUserName("user****0018");
        bean12.setUserAvatar("https://avatar.example/u/0018.png");
        bean12.setCreateTime("5小时前");


        dataList.add(bean12);


        CommentBean bean13 = new CommentBean();
        bean13.setContent("奈斯奈斯！GOOD,GOOD");
        bean13.setUserName("user****0019");
        bean13.setUserAvatar("https://avatar.example/u/0019.png");
        bean13.setCreateTime("6小时前");


        dataList.add(bean13);

        CommentBean bean14 = new CommentBean();
        bean14.setContent("物超所值好评");
        bean14.setUserName("user***0020");
        bean14.setUserAvatar("https://avatar.example/u/0020.png");
        bean14.setCreateTime("8小时前");


        dataList.add(bean14);

        CommentBean bean15 = new CommentBean();
        bean15.setContent("绝对对得起这个价格");
        bean15.setUserName("user****0021");
        bean15.setUserAvatar("https://avatar.example/u/0003.png");
        bean15.setCreateTime("10小时前");


        dataList.add(bean15);

        CommentBean bean16 = new CommentBean();
        bean16.setContent("一个字 值");
        bean16.setUserName("user****0022");
        bean16.setUserAvatar("https://avatar.example/u/0022.png");
        bean16.setCreateTime("12小时前");


        dataList.add(bean16);

        CommentBean bean17 = new CommentBean();
        bean17.setContent("个人很喜欢，没让我失望，是我喜欢想要的");
        bean17.setUserName("user****0022");
        bean17.setUserAvatar("https://avatar.example/u/0023.png");
        // The time strings switch to days here; they are plain text and are not compared or sorted
        // anywhere in this class.
        bean17.setCreateTime("1天前");


        dataList.add(bean17);


        CommentBean bean18 = new CommentBean();
        bean18.setContent("强烈支持!!!!");
        bean18.setUserName("user****0024");
        bean18.setUserAvatar("https://avatar.example/u/0024.png");
        bean18.setCreateTime("2天前");


        dataList.add(bean18);

        CommentBean bean19 = new CommentBean();
        bean19.setContent("一个字 好，两个字 很好，三个字 太好了!哈哈……");
        bean19.setUserName("user****0025");
        bean19.setUserAvatar("https://avatar.example/u/0025.png");
        bean19.setCreateTime("5天前");


        // The last and oldest entry, index 19; the block ends after adding it, so dataList holds
        // 20 comments until a caller changes it.
        dataList.add(bean19);





    }
}
