/*
 * Holds share details under a result wrapper instead of data: a title, content, a QR url, an image
 * and a type, all as strings.
 */
package com.garbetec.entity;

public class ShareInfoEntity {
    private ResultBean result;

    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        /**
         * Fields keep capitalised names such as Title and Qr_url while the accessors follow bean
         * naming, so field-based access sees Title and accessor-based access sees title; renaming
         * one side changes only what reads through that side.
         */
        private String Title;
        private String Content;
        private String Qr_url;
        private String Img;
        private String Type;

        public String getTitle() { return Title; }
        public void setTitle(String Title) { this.Title = Title; }
        public String getContent() { return Content; }
        public void setContent(String Content) { this.Content = Content; }
        public String getQr_url() { return Qr_url; }
        public void setQr_url(String Qr_url) { this.Qr_url = Qr_url; }
        public String getImg() { return Img; }
        public void setImg(String Img) { this.Img = Img; }
        public String getType() { return Type; }
        public void setType(String Type) { this.Type = Type; }
    }
}
