#!/usr/bin/env python3
"""Stand-in for the app's backend (the PHP endpoints of network/API.java) and for YouTube's
playlistItems endpoint, which can't be had here. Answers from data.json beside it, filtering and
paging it, and serves the placeholder images in images/ that the data links to.

Usage: python3 stubs/backend.py [PORT]   (default 8089)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 2
with open(os.path.join(HERE, 'data.json')) as f:
    DATA = json.load(f)


def page(rows, query):
    """Page 1 is the first PAGE_SIZE rows."""
    start = (int(query.get('page', '1')) - 1) * PAGE_SIZE
    return rows[max(start, 0):max(start, 0) + PAGE_SIZE]


def category_data(query):
    cat_id = int(query.get('cat_id', '0'))
    subs = [dict(sub, total=sum(p['sub'] == sub['id'] for p in DATA['photos']))
            for sub in DATA['sub_categories'] if sub['parent'] == cat_id]
    videos = [v for v in DATA['videos'] if v['parent'] == cat_id]
    return {'message': 'Success', 'category': subs, 'videos': videos}


def playlist_items(query):
    items = DATA['playlists'].get(query.get('playlistId'), [])[:int(query.get('maxResults', '5'))]
    return {'items': [{'snippet': {'title': i['title'], 'resourceId': {'videoId': i['videoId']}}} for i in items]}


ENDPOINTS = {
    '/get_diy_main_app_category.php': lambda q: DATA['main_categories'],
    '/video_category.php': lambda q: DATA['video_categories'],
    '/get_categoryData.php': category_data,
    '/getSubCategoryImages.php': lambda q: [p for p in DATA['photos'] if p['sub'] == int(q.get('cat_id', '0'))],
    '/getImages.php': lambda q: page(DATA['images'], q),
    '/getArticles.php': lambda q: DATA['articles'],
    '/get_category_wise_video.php':
        lambda q: page([v for v in DATA['videos'] if v['parent'] == int(q.get('parent_id', '0'))], q),
    '/youtube/v3/playlistItems': playlist_items,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        image = os.path.join(HERE, url.path.lstrip('/'))
        if url.path.startswith('/images/') and os.path.isfile(image):
            with open(image, 'rb') as f:
                self.answer(200, 'image/png', f.read())
        elif url.path in ENDPOINTS:
            base = 'http://%s/' % self.headers['Host']
            body = json.dumps(ENDPOINTS[url.path](query)).replace('"images/', '"' + base + 'images/')
            self.answer(200, 'application/json', body.encode())
        else:
            self.answer(404, 'text/plain', b'not found')

    def answer(self, code, content_type, body):
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print('backend stand-in on http://localhost:%d/' % port, flush=True)
    ThreadingHTTPServer(('localhost', port), Handler).serve_forever()
