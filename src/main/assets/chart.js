// 折线图：把 StatisticalChart 的 JSON（times 与三列数值）画在 canvas 上，不用第三方库
var SERIES = [
    {key: 'bloodOxygenList', name: '血氧', color: '#e74c3c'},
    {key: 'degreeOfExpansionList', name: '膨胀度', color: '#22c788'},
    {key: 'heartTateList', name: '心率', color: '#3498db'}
];

function parseChart(json) {
    if (!json || json === 'null') return {times: []};
    return typeof json === 'string' ? JSON.parse(json) : json;
}

function drawChart(canvas, json) {
    var data = parseChart(json), times = data.times || [];
    var w = canvas.width = canvas.clientWidth || 320, h = canvas.height = canvas.clientHeight || 240;
    var ctx = canvas.getContext('2d'), left = 36, top = 28, bottom = 24, right = 12;
    ctx.clearRect(0, 0, w, h);
    ctx.font = '11px sans-serif';
    // 图例
    SERIES.forEach(function (s, i) {
        ctx.fillStyle = s.color;
        ctx.fillRect(left + i * 70, 8, 10, 10);
        ctx.fillText(s.name, left + i * 70 + 14, 17);
    });
    ctx.strokeStyle = '#999999';
    ctx.beginPath();
    ctx.moveTo(left, top);
    ctx.lineTo(left, h - bottom);
    ctx.lineTo(w - right, h - bottom);
    ctx.stroke();
    if (times.length === 0) {
        ctx.fillStyle = '#999999';
        ctx.fillText('暂无数据', w / 2 - 22, h / 2);
        return;
    }
    // 三列共用一个纵轴
    var min = Infinity, max = -Infinity;
    SERIES.forEach(function (s) {
        (data[s.key] || []).forEach(function (v) {
            v = parseFloat(v);
            if (!isNaN(v)) { min = Math.min(min, v); max = Math.max(max, v); }
        });
    });
    if (min === Infinity) { min = 0; max = 1; }
    if (max === min) { max = min + 1; }
    var x = function (i) { return left + (times.length === 1 ? 0.5 : i / (times.length - 1)) * (w - left - right); };
    var y = function (v) { return h - bottom - (v - min) / (max - min) * (h - top - bottom); };
    ctx.fillStyle = '#666666';
    ctx.fillText(String(max), 2, top + 4);
    ctx.fillText(String(min), 2, h - bottom);
    ctx.fillText(times[0], left, h - 6);
    if (times.length > 1) ctx.fillText(times[times.length - 1], w - right - ctx.measureText(times[times.length - 1]).width, h - 6);
    SERIES.forEach(function (s) {
        var values = data[s.key] || [];
        ctx.strokeStyle = ctx.fillStyle = s.color;
        ctx.beginPath();
        values.forEach(function (v, i) {
            if (i === 0) ctx.moveTo(x(i), y(parseFloat(v))); else ctx.lineTo(x(i), y(parseFloat(v)));
        });
        ctx.stroke();
        values.forEach(function (v, i) { ctx.fillRect(x(i) - 2, y(parseFloat(v)) - 2, 4, 4); });
    });
}
