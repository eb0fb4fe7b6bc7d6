// Analytics bridge for the VR player page. It records calls locally and sends nothing.
// edition() answers "invalid" until a licensed edition is set on window.jwplayer.
var VRAnalytics = {
    events: [],
    edition: function () {
        return (window.jwplayer && window.jwplayer.edition) || "invalid";
    },
    sendEmbed: function (data) {
        this.events.push(["embed", data]);
    },
    sendStart: function (data) {
        this.events.push(["start", data]);
    },
    sendTime: function (data, position, duration) {
        this.events.push(["time", data, position, duration]);
    }
};
